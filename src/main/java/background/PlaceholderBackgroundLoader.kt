package background

import background.segmentation.BackgroundItemState
import net.branera.segmentationuilib.Resource
import qa.n_2

class PlaceholderBackgroundLoader {

    /**
     * Emits one immediate success whose item has no resource id and no bitmap.
     */
    fun load(backgroundLoadResult: BackgroundItemState.InProgressItemState) : n_2<Resource<BackgroundBitmapResult>> {
        return n_2.Q(Resource.success(
            BackgroundBitmapResult(BackgroundBitmapItem.PlaceholderItem(
                null,
                null
            ))))
    }
}
