/*
 * Wraps the custom bitmap carried by a failed item state into one success emission with no
 * resource id. The Observable emits once and completes, with no loading step.
 */
package background

import background.segmentation.BackgroundItemState
import app.billing.Resource
import io.reactivex.Observable

class CustomBackgroundLoader {

    fun load(backgroundLoadResult: BackgroundItemState.FailedItemState) : Observable<Resource<BackgroundBitmapResult>> {
        return Observable.just(Resource.success(
            BackgroundBitmapResult(BackgroundBitmapItem.CustomBitmapItem(
                null,
                backgroundLoadResult.backgroundItem.customBitmap
            ))))
    }
}
