/*
 * For a completed segmentation state, returns a single success holding an empty layer list; the
 * state itself is not read.
 */
package shapelayer

import app.billing.Resource
import io.reactivex.Observable
import segmentation2.SegmentationState

class EmptyLayerLoader {

    fun load(shapeLoadResult: SegmentationState.CompletedState): Observable<Any> {
        val layersList = mutableListOf<ShapeLayer>()
        return Observable.just(Resource.success(ShapeLayerList(layersList)))
    }
}
