/*
 * Produces preview load results for an item by combining the latest segmentation result with the
 * GPU image load state. combineLatest emits nothing until both sources have emitted, then emits a
 * new SimpleItemLoadResult on each update from either.
 */
package app.poster.loading

import app.filter.gpu.GpuImageLoader
import app.segmentation4.SegmentationProcessor
import net.branera.imageposterlib.japper.BaseItem
import io.reactivex.Observable

class ItemPreviewLoader(
    private val segmentationLoader: SegmentationProcessor,
    private val gpuImageLoader: GpuImageLoader
) {

    fun load(item: BaseItem): Observable<ItemLoadResult.SimpleItemLoadResult> {
        return Observable.combineLatest(
            segmentationLoader.results,
            gpuImageLoader.createObservable(item.data), { results, fxGpuImageLoadResult ->
                ItemLoadResult.SimpleItemLoadResult(
                    item = item,
                    segmentationResult = results,
                    gpuImageLoadResult = fxGpuImageLoadResult
                )
            })
    }

}
