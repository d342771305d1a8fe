/*
 * Bundles a scroll, a scale and a rotate detector for one view and forwards their results to a
 * listener; the caller must feed MotionEvents to the exposed detectors itself.
 */
package app.portrait

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import app.gesture.RotateGestureDetector

class PortraitGestureHandler(
    context: Context,
    private val listener: Listener
) {
    private val scrollListener = object : GestureDetector.SimpleOnGestureListener() {
        // Claiming the down lets GestureDetector go on to report scrolls.
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            // Distances are passed unchanged, as previous minus current position per
            // GestureDetector.
            listener.onScroll(distanceX, distanceY)
            return true
        }
    }

    private val scaleListener = object :
        ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(scaleGestureDetector: ScaleGestureDetector): Boolean {
            listener.onScale(scaleGestureDetector)
            return true
        }
    }

    private val rotateListener = object :
        RotateGestureDetector.SimpleRotateListener() {
        override fun onRotate(detector: RotateGestureDetector): Boolean {
            // Returning true makes the rotate detector rebase after each move, so each value is
            // the change since the last call, with its sign flipped.
            listener.onRotate(-detector.getRotationDegrees())
            return true
        }
    }

    val gestureDetector = GestureDetector(context, scrollListener)
    val scaleDetector = ScaleGestureDetector(context, scaleListener)
    val rotationDetector = RotateGestureDetector(context, rotateListener)

    interface Listener {
        fun onScale(detector: ScaleGestureDetector)

        fun onScroll(distanceX: Float, distanceY: Float)

        fun onRotate(degree: Float)

    }
}
