package background

import android.content.Context
import background.segmentation.BackgroundItemState
import net.branera.segmentationuilib.Resource
import qa.n_2

class ResourceBackgroundLoader(context: Context) {

    /**
     * Emits one immediate success; the item carries neither resource id nor bitmap.
     */
    fun load(backgroundLoadResult: BackgroundItemState.PlaceholderItemState) : n_2<Resource<BackgroundBitmapResult>> {
        return n_2.Q(Resource.success(
            BackgroundBitmapResult(BackgroundBitmapItem.ResourceItem(
                null,
                null
            ))))
    }
}
