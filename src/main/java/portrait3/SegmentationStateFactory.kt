/*
 * Wraps each segmentation result from the segmenter into a SegmentationState for the given item.
 * Its progress and its completed, failed and in-progress flags therefore follow segmentation
 * alone.
 */
package portrait3

import net.branera.portraitlib.view.portrait.japper.PortraitItem
import portrait3.PortraitState.SegmentationState
import io.reactivex.Observable
import app.segmentation2.PortraitSegmenter

class SegmentationStateFactory constructor(private val segmentationLoader: PortraitSegmenter) {

    fun observeSegmentationState(portraitItem: PortraitItem): Observable<SegmentationState>{
        return segmentationLoader.observeResults()
            .map { segmentationState ->
                SegmentationState(portraitItem, segmentationState)
            }
    }
}
