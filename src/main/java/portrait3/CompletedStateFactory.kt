package portrait3

import net.branera.portraitlib.view.portrait.japper.PortraitItem
import portrait3.PortraitState.CompletedState
import qa.n_2
import app.segmentation2.PortraitSegmenter

class CompletedStateFactory constructor(private val segmentationLoader: PortraitSegmenter) {

    /**
     * CompletedState reports completion whatever result it holds, even a segmentation failure.
     */
    fun observeCompletedState(portraitItem: PortraitItem): n_2<CompletedState>{
        return segmentationLoader.getSubject()
            .R {
                CompletedState(portraitItem, it)
            }
    }
}
