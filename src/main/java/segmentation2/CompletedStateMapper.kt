/*
 * Maps each result from the segmenter's result stream to a CompletedState for the given shape,
 * which always reports as done.
 */
package segmentation2

import net.branera.segmentationuilib.views.spiral.japper.Shape
import io.reactivex.Observable
import app.segmentation3.MaskSegmenter

class CompletedStateMapper(private val segmentationLoader: MaskSegmenter) {

    fun observeCompletedStates(shape: Shape): Observable<SegmentationState.CompletedState> =
        segmentationLoader
            .resultStream
            .map { SegmentationState.CompletedState(shape, it) }
}
