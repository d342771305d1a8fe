/*
 * Merges the segmenter's result stream with the download of the shape's data into one stream of
 * MultiResponseState. combineLatest emits nothing until both sources have emitted at least once.
 * After that, it emits a new state each time either source emits, pairing that value with the
 * latest value of the other.
 */
package segmentation2

import net.branera.segmentationuilib.views.spiral.japper.Shape
import io.reactivex.Observable
import app.segmentation3.MaskSegmenter
import app.segmentation3.SegmentationResult
import store.SpiralStore
import app.storage.FileBoxMultiResponse
import io.reactivex.functions.BiFunction

class ShapeStateSource(
    private val segmentationLoader: MaskSegmenter,
    private val shapesDataDownloader: SpiralStore
) {

    fun observeShapeState(shape: Shape): Observable<SegmentationState> =
        Observable.combineLatest(
            segmentationLoader.resultStream,
            shapesDataDownloader.download(shape).toObservable(),
            ShapeStateCombiner(shape)
        )

    /**
     * Builds a combined state for one fixed shape from each pair of segmentation result and
     * download response.
     */
    private class ShapeStateCombiner(private val shape: Shape) :
        BiFunction<SegmentationResult, FileBoxMultiResponse, SegmentationState.MultiResponseState> {
        override fun apply(
            segmentationResult: SegmentationResult,
            fileBoxResponse: FileBoxMultiResponse
        ): SegmentationState.MultiResponseState = SegmentationState.MultiResponseState(
            shape,
            segmentationResult,
            fileBoxResponse
        )
    }
}
