/*
 * Wraps every segmentation result for an item in IdleState, so subscribers always see a ready
 * state at 100 progress whatever segmentation reports.
 */
package app.background4

import segment.ImageSegmenter
import io.reactivex.Observable
import net.branera.imagedriplib.view.background.japper.BackgroundItem

class FallbackStateLoader(private val segmentationLoader: ImageSegmenter) {

    fun load(backgroundItem: BackgroundItem): Observable<BackgroundState.IdleState> {
        return segmentationLoader
                .resultSubjectPublic
                .map { BackgroundState.IdleState(backgroundItem, it) }
    }
}
