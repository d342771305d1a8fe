/*
 * Picks the layer loader that matches the segmentation state and returns its Observable; each
 * loader is created once per dispatcher.
 */
package shapelayer

import android.content.Context
import io.reactivex.Observable
import segmentation2.SegmentationState

class ShapeLoadDispatcher(context: Context) {

    private val assetLoader: AssetLayerLoader = AssetLayerLoader(context)
    private val fileLoader: FileLayerLoader = FileLayerLoader(context)
    private val emptyLoader: EmptyLayerLoader = EmptyLayerLoader()
    private val appContext = context

    /**
     * A null or unhandled state throws IllegalArgumentException at call time, before any
     * Observable exists, so it reaches the caller directly rather than through onError.
     */
    fun load(shapeLoadResult: SegmentationState?): Observable<Any> =
        when (shapeLoadResult) {
            is SegmentationState.ResultState -> assetLoader.loadAssetLayers(shapeLoadResult)
            is SegmentationState.CompletedState -> emptyLoader.load(shapeLoadResult)
            is SegmentationState.MultiResponseState -> fileLoader.loadFileLayers(shapeLoadResult)
            else -> throw IllegalArgumentException("Can not handle this shape result. $shapeLoadResult")
        }
}
