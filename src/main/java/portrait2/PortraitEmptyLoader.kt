package portrait2

import portrait3.PortraitState
import qa.n_2
import resource.Resource

class PortraitEmptyLoader {

    /**
     * The completed state needs no bitmap, so this yields a single success with a null item.
     */
    fun load(portraitLoadResult: PortraitState.CompletedState): n_2<Resource<PortraitBitmapResult>> {
        return n_2.Q(
            Resource.success(
                PortraitBitmapResult(null)
            )
        )
    }
}
