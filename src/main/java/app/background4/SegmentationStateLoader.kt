/*
 * Turns each segmentation result from the shared segmenter stream into a SegmentedState for the
 * given item, so progress and flags follow segmentation alone.
 */
package app.background4

import segment.ImageSegmenter
import io.reactivex.Observable
import net.branera.imagedriplib.view.background.japper.BackgroundItem

class SegmentationStateLoader(private val segmentationLoader: ImageSegmenter) {

    fun load(backgroundItem: BackgroundItem): Observable<BackgroundState.SegmentedState> {
        return segmentationLoader
                .resultSubjectPublic
                .map { BackgroundState.SegmentedState(backgroundItem, it) }
    }
}
