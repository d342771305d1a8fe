package portrait3

import net.branera.portraitlib.view.portrait.japper.PortraitItem
import portrait3.PortraitState.SegmentationState
import qa.n_2
import app.segmentation2.PortraitSegmenter

class SegmentationStateFactory constructor(private val segmentationLoader: PortraitSegmenter) {

    /**
     * Each SegmentationState pairs the given portraitItem with a segmentation result from the
     * segmenter's subject.
     */
    fun observeSegmentationState(portraitItem: PortraitItem): n_2<SegmentationState>{
        return segmentationLoader.getSubject()
            .R { segmentationState ->
                SegmentationState(portraitItem, segmentationState)
            }
    }
}
