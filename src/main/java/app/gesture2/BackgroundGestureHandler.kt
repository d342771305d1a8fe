/*
 * Turns raw touch events on the drip background into scroll, scale and rotate callbacks on a
 * BackgroundGestureListener. Each of the three detectors is created once with its own listener
 * object, and the caller feeds events to the detectors it gets from the getters. Every callback
 * forwards to the listener and returns true.
 */
package app.gesture2

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import app.gesture4.RotateGestureDetector

class BackgroundGestureHandler(
    private val context: Context,

    private val listener: BackgroundGestureListener
) : GestureHandler {

    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            // Claiming the down event lets the detector go on to report the scroll that follows.
            return true
        }

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            // Distances are the previous position minus the current one, so a finger moving right
            // gives a negative distanceX.
            listener.onBackgroundScroll(distanceX, distanceY)
            return true
        }
    }

    private val scaleListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            listener.onBackgroundScale(detector)
            return true
        }
    }

    private val rotateListener = object : RotateGestureDetector.SimpleOnRotateGestureListener() {
        override fun onRotate(detector: RotateGestureDetector): Boolean {
            // The detector's angle is negated before it reaches the listener.
            listener.onBackgroundRotate(-detector.getRotationDegrees())
            return true
        }
    }

    private val gestureDetector = GestureDetector(context, gestureListener)
    private val scaleDetector = ScaleGestureDetector(context, scaleListener)
    private val rotateDetector = RotateGestureDetector(context, rotateListener)

    override fun getRotateDetector(): RotateGestureDetector {
        return rotateDetector
    }

    override fun getGestureDetector(): GestureDetector {
        return gestureDetector
    }

    override fun getScaleDetector(): ScaleGestureDetector {
        return scaleDetector
    }

    interface BackgroundGestureListener {

        fun onBackgroundScale(detector: ScaleGestureDetector)

        fun onBackgroundScroll(distanceX: Float, distanceY: Float)

        fun onBackgroundRotate(angle: Float)
    }
}
