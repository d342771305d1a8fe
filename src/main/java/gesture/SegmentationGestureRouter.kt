package gesture

import android.view.GestureDetector
import android.view.ScaleGestureDetector
import net.branera.segmentationuilib.SegmentationType
import net.branera.segmentationuilib.SegmentationView
import app.gesture.RotateGestureDetector

/**
 * This class is responsible to decide to which detector the touch event should be given
 *
 * @property view current fragment rendering segmentation view
 * @property handlers contains all possible gesture handlers used by this view. key is segmentation type
 */
class SegmentationGestureRouter(private val view: SegmentationView) {
    /**
     * Each type gets its own handler instance, even the three using BackgroundGestureHandler, so
     * detector state is never shared between types. The view is the listener of every handler, so
     * it must implement all three listener interfaces.
     */
    private val handlers: HashMap<SegmentationType, GestureDetectors> = hashMapOf(
        SegmentationType.SPIRAL to SpiralGestureHandler(view.context, view),
        SegmentationType.BACKGROUND to BackgroundGestureHandler(view.context, view),
        SegmentationType.MOTION to MotionGestureHandler(view.context, view),
        SegmentationType.BLUR to BackgroundGestureHandler(view.context, view),
        SegmentationType.OUTLINE to BackgroundGestureHandler(view.context, view)
    )

    /**
     * A type missing from handlers throws IllegalStateException instead of returning null; the
     * other two getters behave the same.
     */
    fun getRotationDetector(segmentationType: SegmentationType): RotateGestureDetector {
        return handlers[segmentationType]?.getTouchHelper() ?: throw IllegalStateException(
            "segmentation type is not supported"
        )
    }

    fun getScaleDetector(segmentationType: SegmentationType): ScaleGestureDetector {
        return handlers[segmentationType]?.getScaleGestureDetector() ?: throw IllegalStateException(
            "segmentation type is not supported"
        )
    }

    fun getGestureDetector(segmentationType: SegmentationType): GestureDetector {
        return handlers[segmentationType]?.gestureDetector ?: throw IllegalStateException(
            "segmentation type is not supported"
        )
    }
}
