/*
 * Builds a live combined state for one background item by pairing the segmenter's shared result
 * stream with a download started for that item; each later value from either side yields a fresh
 * CombinedState holding the latest of both.
 */
package app.background4

import app.backgrounds.BackgroundsDataDownloader
import segment.ImageSegmenter
import segment.SegmentationResult
import app.storage.FileBoxMultiResponse
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import net.branera.imagedriplib.view.background.japper.BackgroundItem

class CombinedBackgroundLoader(private val segmentationLoader: ImageSegmenter,
                               private val backgroundsDataDownloader: BackgroundsDataDownloader) {

    fun load(backgroundItem: BackgroundItem): Observable<BackgroundState.CombinedState> {
        // combineLatest emits nothing until both sources have produced a value, so no state
        // appears before the first segmentation result and the first download response.
        return Observable.combineLatest(segmentationLoader.resultSubjectPublic, backgroundsDataDownloader.download(backgroundItem).toObservable(), ResultCombiner(backgroundItem))
    }

    class ResultCombiner(private val backgroundItem: BackgroundItem): BiFunction<SegmentationResult, FileBoxMultiResponse, BackgroundState.CombinedState> {

        override fun apply(segmentationResult: SegmentationResult, fileBoxResponse: FileBoxMultiResponse): BackgroundState.CombinedState {
            return BackgroundState.CombinedState(backgroundItem, segmentationResult, fileBoxResponse)
        }

    }
}
