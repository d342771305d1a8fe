package segmentation2

import net.branera.segmentationuilib.views.spiral.japper.Shape
import qa.n_2
import app.segmentation3.MaskSegmenter

class CompletedStateMapper(private val segmentationLoader: MaskSegmenter) {

    /**
     * Builds CompletedState, so every state from here reports done at 100, even for an Error
     * result.
     */
    fun observeCompletedStates(shape: Shape): n_2<SegmentationState.CompletedState> =
        segmentationLoader
            .resultStream
            .R { SegmentationState.CompletedState(shape, it) }
}
