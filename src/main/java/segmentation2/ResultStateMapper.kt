/*
 * Maps each result from the segmenter's result stream to a ResultState for the given shape, whose
 * flags follow the result's type.
 */
package segmentation2

import net.branera.segmentationuilib.views.spiral.japper.Shape
import io.reactivex.Observable
import app.segmentation3.MaskSegmenter

class ResultStateMapper(private val segmentationLoader: MaskSegmenter) {

    fun observeResultStates(shape: Shape): Observable<SegmentationState.ResultState> =
        segmentationLoader
            .resultStream
            .map { SegmentationState.ResultState(shape, it) }
}
