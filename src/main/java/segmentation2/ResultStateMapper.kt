package segmentation2

import net.branera.segmentationuilib.views.spiral.japper.Shape
import qa.n_2
import app.segmentation3.MaskSegmenter

class ResultStateMapper(private val segmentationLoader: MaskSegmenter) {

    /**
     * The lambda wraps each segmentation result with the given shape in a ResultState.
     */
    fun observeResultStates(shape: Shape): n_2<SegmentationState.ResultState> =
        segmentationLoader
            .resultStream
            .R { SegmentationState.ResultState(shape, it) }
}
