/*
 * Builds a portrait's live loading state by combining the segmenter's result stream with the
 * stream of the upload request for that item. combineLatest emits nothing until both sources have
 * emitted. After that it emits a new PortraitLoadingState each time either source emits, pairing
 * that value with the other source's latest value.
 */
package portrait3

import net.branera.portraitlib.view.portrait.japper.PortraitItem
import portrait3.PortraitState.PortraitLoadingState
import app.portrait2.PortraitUploader
import io.reactivex.Observable
import app.segmentation2.PortraitSegmenter
import app.segmentation2.SegmentationResult
import app.storage.FileBoxMultiResponse
import io.reactivex.functions.BiFunction

class PortraitStateLoader constructor(private val segmentationLoader: PortraitSegmenter, private val portraitDataDownloader: PortraitUploader){

    fun loadState(portraitItem: PortraitItem): Observable<PortraitState>{
        // Each call to loadState calls createRequest for the item, and an error from either source
        // ends the combined stream.
        return Observable.combineLatest(segmentationLoader.observeResults(), portraitDataDownloader.createRequest(portraitItem).toObservable(), StateCombiner(portraitItem))
    }

    private inner class StateCombiner constructor(private val portraitItem: PortraitItem): BiFunction<SegmentationResult, FileBoxMultiResponse, PortraitState>{

        override fun apply(t1: SegmentationResult, t2: FileBoxMultiResponse): PortraitState {
            // RxJava never passes null inputs to a combiner.
            return combine(t1, t2)
        }

        fun combine(segmentationResult: SegmentationResult, fileBoxResponse: FileBoxMultiResponse):PortraitLoadingState {
            return PortraitLoadingState(
                portraitItem,
                segmentationResult,
                fileBoxResponse
            )
        }
    }
}
