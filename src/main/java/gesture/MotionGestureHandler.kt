/*
 * Turns a one-finger drag into onMotionScroll calls carrying the distances GestureDetector
 * reports. It still supplies scale and rotation detectors through the GestureDetectors getters,
 * but their listeners are the nested classes below, which override nothing, so pinches and twists
 * cause no callback here. SegmentationGestureRouter uses one instance for the MOTION type.
 */
package gesture

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import app.gesture.RotateGestureDetector

class MotionGestureHandler(private val context: Context,
                           private val listener: MotionListener) :
    GestureDetectors {

    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {

        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            // distanceX and distanceY are the movement since the previous scroll event, taken as
            // previous minus current position, so dragging 10 pixels to the right gives -10.
            listener.onMotionScroll(distanceX, distanceY)
            return true
        }
    }

    private val scaleListener = ScaleListener()

    private val rotationListener = RotationListener()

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

    interface MotionListener {
        fun onMotionScroll(x: Float, y: Float)
    }

    class RotationListener : RotateGestureDetector.SimpleRotateListener() {

    }

    class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {

    }
}
