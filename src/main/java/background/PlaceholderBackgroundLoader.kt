/*
 * Returns one success emission holding a PlaceholderItem with no resource id and no bitmap. The
 * result is the same whatever in-progress state is given.
 */
package background

import background.segmentation.BackgroundItemState
import app.billing.Resource
import io.reactivex.Observable

class PlaceholderBackgroundLoader {

    fun load(backgroundLoadResult: BackgroundItemState.InProgressItemState) : Observable<Resource<BackgroundBitmapResult>> {
        return Observable.just(Resource.success(
            BackgroundBitmapResult(BackgroundBitmapItem.PlaceholderItem(
                null,
                null
            ))))
    }
}
