package background.segmentation

import app.segmentation3.MaskSegmenter
import net.branera.segmentationuilib.views.background.japper.BackgroundItem
import qa.n_2

class FailedItemMapper(private val segmentationLoader: MaskSegmenter) {

    /**
     * Each state wraps backgroundItem with one result. Its flags follow the result, not this
     * class.
     */
    fun map(backgroundItem: BackgroundItem): n_2<BackgroundItemState.FailedItemState> {
        return segmentationLoader.resultStream.R { BackgroundItemState.FailedItemState(backgroundItem, it) }
    }
}
