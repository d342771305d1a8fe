/*
 * Maps every segmentation result from the segmenter into a CompletedState for the given item.
 * Subscribers therefore see completion for any result, including progress and failure.
 */
package portrait3

import net.branera.portraitlib.view.portrait.japper.PortraitItem
import portrait3.PortraitState.CompletedState
import io.reactivex.Observable
import app.segmentation2.PortraitSegmenter

class CompletedStateFactory constructor(private val segmentationLoader: PortraitSegmenter) {

    fun observeCompletedState(portraitItem: PortraitItem): Observable<CompletedState>{
        return segmentationLoader.observeResults()
            .map {
                CompletedState(portraitItem, it)
            }
    }
}
