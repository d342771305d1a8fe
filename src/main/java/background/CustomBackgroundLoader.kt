package background

import background.segmentation.BackgroundItemState
import net.branera.segmentationuilib.Resource
import qa.n_2

class CustomBackgroundLoader {

    /**
     * Emits a single success at once, with no loading step, wrapping the failed state's
     * customBitmap.
     */
    fun load(backgroundLoadResult: BackgroundItemState.FailedItemState) : n_2<Resource<BackgroundBitmapResult>> {
        return n_2.Q(Resource.success(
            BackgroundBitmapResult(BackgroundBitmapItem.CustomBitmapItem(
                null,
                backgroundLoadResult.combinedItem.customBitmap
            ))))
    }
}
