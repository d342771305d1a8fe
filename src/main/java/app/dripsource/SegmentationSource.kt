package app.dripsource

import io.reactivex.Observable
import segment.ImageSegmenter
import segment.SegmentationResult

/**
 * The segmentation results of the edited image, latest first on subscription.
 */
class SegmentationSource(private val segmentationLoader: ImageSegmenter) {

    fun load(): Observable<SegmentationResult> = segmentationLoader.resultSubjectPublic
}
