package app.portrait

import android.view.GestureDetector
import android.view.ScaleGestureDetector
import app.gesture.RotateGestureDetector
import net.branera.portraitlib.PortraitOverlayView
import net.branera.portraitlib.PortraitSegmentationType

/**
 * Keeps one gesture handler per supported segmentation type, both reporting to the same view, and
 * exposes each handler's detectors by type.
 */
class PortraitGestureRouter(view: PortraitOverlayView) {
    /**
     * Only the overlay and color types are mapped, and any other type makes the getters below
     * throw IllegalStateException via error. Each type gets its own handler, so gesture state in
     * one type's detectors does not carry into the other.
     */
    private val detectorsByType = hashMapOf(
        PortraitSegmentationType.PORTRAIT_OVERLAY to PortraitGestureHandler(
            view.context,
            view
        ),
        PortraitSegmentationType.PORTRAIT_COLOR to PortraitGestureHandler(
            view.context,
            view
        ),
    )

    /**
     * Returns the handler's rotation detector for the type.
     */
    fun getSegmenter(segmentationType: PortraitSegmentationType): RotateGestureDetector {
        return detectorsByType[segmentationType]?.rotationDetector
            ?: error("segmentation type is not supported")
    }

    fun getScaleDetector(segmentationType: PortraitSegmentationType): ScaleGestureDetector {
        return detectorsByType[segmentationType]?.scaleDetector
            ?: error("segmentation type is not supported")
    }

    fun getGestureDetector(segmentationType: PortraitSegmentationType): GestureDetector {
        return detectorsByType[segmentationType]?.gestureDetector
            ?: error("segmentation type is not supported")
    }
    
}
