/*
 * Routes gestures made over the spiral overlay to SpiralListener: drags as scroll distances,
 * pinches as the ScaleGestureDetector itself, and rotations as negated degrees. The listener
 * objects are declared above the detectors because Kotlin runs property initializers in source
 * order, so moving a detector above its listener would pass it a null listener.
 * SegmentationGestureRouter creates one instance for the SPIRAL type.
 */
package gesture

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import app.gesture.RotateGestureDetector

class SpiralGestureHandler(private val context: Context,
                           private val listener: SpiralListener) :
    GestureDetectors {

    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {

        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onScroll(
            event: MotionEvent?, e2: MotionEvent,
            distanceX: Float, distanceY: Float
        ): Boolean {
            listener.onSpiralScroll(distanceX, distanceY)
            return true
        }
    }

    private val scaleListener = object :
        ScaleGestureDetector.SimpleOnScaleGestureListener() {
        // Returning true tells ScaleGestureDetector the step was consumed, so each scaleFactor is
        // relative to the previous onScale call: two steps of 1.1 arrive as 1.1 twice rather than
        // as 1.1 and then 1.21.
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            listener.onSpiralScale(detector)
            return true
        }
    }

    private val rotationListener = object : RotateGestureDetector.SimpleRotateListener() {
        override fun onRotateBegin(detector: RotateGestureDetector): Boolean {
            return true
        }

        override fun onRotate(detector: RotateGestureDetector): Boolean {
            listener.onSpiralRotate(-detector.getRotationDegrees())
            return true
        }
    }

    private val gestureDetector: GestureDetector = GestureDetector(context, gestureListener)

    override fun getGestureDetector(): GestureDetector {
        return gestureDetector
    }
    private val scaleDetector: ScaleGestureDetector = ScaleGestureDetector(context, scaleListener)
    private val rotationDetector: RotateGestureDetector =
        RotateGestureDetector(context, rotationListener)

    override fun getTouchHelper(): RotateGestureDetector {
        return rotationDetector
    }

    override fun getScaleGestureDetector(): ScaleGestureDetector {
        return scaleDetector
    }

    interface SpiralListener {
        fun onSpiralScroll(x: Float, y: Float)
        fun onSpiralScale(detector: ScaleGestureDetector)
        fun onSpiralRotate(degrees: Float)
    }
}
