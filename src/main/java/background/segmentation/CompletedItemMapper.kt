/*
 * Wraps each segmentation result for one item as a CompletedItemState, whatever the result's
 * subtype.
 */
package background.segmentation

import app.segmentation3.MaskSegmenter
import net.branera.imagedriplib.view.background.japper.BackgroundItem
import io.reactivex.Observable

class CompletedItemMapper(private val segmentationLoader: MaskSegmenter) {

    fun map(backgroundItem: BackgroundItem): Observable<BackgroundItemState.CompletedItemState> {
        // Flags on each emitted state still follow the result type.
        return segmentationLoader.resultStream.map { BackgroundItemState.CompletedItemState(backgroundItem, it) }
    }
}
