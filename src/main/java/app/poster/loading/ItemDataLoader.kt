/*
 * Turns one poster item into a stream of combined load results. It first downloads the item's
 * files, and once processing finishes it joins the segmentation results with GPU image loading for
 * that item.
 */
package app.poster.loading

import app.filter.gpu.GpuImageLoader
import app.filter.gpu.LoadResult
import app.poster2.PosterRequestBuilder
import app.segmentation4.SegmentationProcessor
import app.storage.FileBoxMultiResponse
import net.branera.imageposterlib.japper.BaseItem
import io.reactivex.Observable

class ItemDataLoader(
    private val segmentationLoader: SegmentationProcessor,
    private val itemDataDownloader: PosterRequestBuilder,
    private val gpuImageLoader: GpuImageLoader
) {

    fun load(item: BaseItem): Observable<ItemLoadResult> {
        // flatMap subscribes to an inner stream for every response, and earlier inner streams keep
        // emitting after later responses arrive.
        return itemDataDownloader.buildDownload(item.data).toObservable().flatMap { response ->
            if(response is FileBoxMultiResponse.ProcessingResponse) {
                // Point the item's LUT/ACV paths at their remote copies
                response.items.forEach {
                    // A file whose url matches neither path is ignored. If both paths were equal,
                    // only the LUT field would be set.
                    if(it.item.url == item.data.lutFilePath) {
                        item.data.lutRemoteFilePath = it.item.localPath
                    } else if(it.item.url == item.data.acvFilePath) {
                        item.data.acvRemoteFilePath = it.item.localPath
                    }
                }
                // The GPU observable is created only after the paths above are written.
                // combineLatest waits until both sources have emitted, then emits on each update
                // from either.
                Observable.combineLatest(
                    segmentationLoader.results, gpuImageLoader.createObservable(item.data), { segmentationResult, gpuImageLoadResult ->
                        ItemLoadResult.FileBoxItemLoadResult(
                            item = item,
                            segmentationResult = segmentationResult,
                            gpuImageLoadResult = gpuImageLoadResult,
                            fileBoxMultiResponse = response
                        )
                    }
                )
            } else {
                // Progress and failed responses carry LoadRunning(0) for the GPU part, so their
                // progress counts GPU loading as zero.
                segmentationLoader.results.map { segmentationResult ->
                    ItemLoadResult.FileBoxItemLoadResult(
                        item = item,
                        segmentationResult = segmentationResult,
                        gpuImageLoadResult = LoadResult.LoadRunning(0),
                        fileBoxMultiResponse = response
                    )
                }
            }
        }
    }

}
