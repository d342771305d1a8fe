/*
 * Returns one success emission holding a ResourceItem with neither a resource id nor a bitmap. The
 * result does not depend on the context or on the placeholder state given.
 */
package background

import android.content.Context
import background.segmentation.BackgroundItemState
import app.billing.Resource
import io.reactivex.Observable

class ResourceBackgroundLoader(context: Context) {

    fun load(backgroundLoadResult: BackgroundItemState.PlaceholderItemState) : Observable<Resource<BackgroundBitmapResult>> {
        return Observable.just(Resource.success(
            BackgroundBitmapResult(BackgroundBitmapItem.ResourceItem(
                null,
                null
            ))))
    }
}
