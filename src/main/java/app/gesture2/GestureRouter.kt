/*
 * Chooses the gesture detectors for a segmentation type, so the overlay and background of a
 * DripOverlayView respond to touch independently. The view is the listener of both handlers, which
 * are built once here. Each getter returns the same detector on every call and throws
 * IllegalStateException for a type with no handler.
 */
package app.gesture2

import android.view.GestureDetector
import android.view.ScaleGestureDetector
import net.branera.imagedriplib.DripOverlayView
import net.branera.imagedriplib.DripSegmentationType
import app.gesture4.RotateGestureDetector

class GestureRouter(private val view: DripOverlayView) {

    private val handlers = hashMapOf<DripSegmentationType, GestureHandler>(
        DripSegmentationType.DRIP_OVERLAY to OverlayGestureHandler(view.context, view),
        DripSegmentationType.DRIP_BACKGROUND to BackgroundGestureHandler(view.context, view)
    )

    fun getRotateDetector(segmentationType: DripSegmentationType): RotateGestureDetector {
        // Only DRIP_OVERLAY and DRIP_BACKGROUND are in the map, so any other type gives null here.
        val gestureHandler = handlers.get(segmentationType)
        return gestureHandler?.getRotateDetector() ?:
                throw IllegalStateException("segmentation type is not supported")
    }

    fun getScaleDetector(segmentationType: DripSegmentationType): ScaleGestureDetector {
        val gestureHandler = handlers.get(segmentationType)
        return gestureHandler?.getScaleDetector() ?:
        throw IllegalStateException("segmentation type is not supported")
    }

    fun getGestureDetector(segmentationType: DripSegmentationType): GestureDetector {
        val gestureHandler = handlers.get(segmentationType)
        return gestureHandler?.getGestureDetector() ?:
        throw IllegalStateException("segmentation type is not supported")
    }
}
