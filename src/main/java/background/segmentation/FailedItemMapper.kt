/*
 * Wraps each segmentation result for one item as a FailedItemState, whatever the result's subtype.
 */
package background.segmentation

import app.segmentation3.MaskSegmenter
import net.branera.imagedriplib.view.background.japper.BackgroundItem
import io.reactivex.Observable

class FailedItemMapper(private val segmentationLoader: MaskSegmenter) {

    fun map(backgroundItem: BackgroundItem): Observable<BackgroundItemState.FailedItemState> {
        // A Success result therefore yields a state with isCompleted true.
        return segmentationLoader.resultStream.map { BackgroundItemState.FailedItemState(backgroundItem, it) }
    }
}
