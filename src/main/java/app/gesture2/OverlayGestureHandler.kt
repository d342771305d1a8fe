/*
 * Turns raw touch events on the drip overlay into scroll, scale and rotate callbacks on an
 * OverlayGestureListener. It is built the same way as the background handler but reports to the
 * overlay methods. Each detector is created once with its own listener object, and callers feed
 * events to the detectors returned by the getters. Every callback forwards to the listener and
 * returns true.
 */
package app.gesture2

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import app.gesture4.RotateGestureDetector

class OverlayGestureHandler(private val context: Context, private val listener: OverlayGestureListener) :
    GestureHandler {

    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            // Returning true for the down event lets the detector keep tracking and report the
            // scroll.
            return true
        }

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            // distanceX and distanceY are previous minus current position, so positive values mean
            // the finger moved left or up.
            listener.onOverlayScroll(distanceX, distanceY)
            return true
        }
    }

    private val scaleListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            listener.onOverlayScale(detector)
            return true
        }
    }

    private val rotateListener = object : RotateGestureDetector.SimpleOnRotateGestureListener() {
        override fun onRotate(detector: RotateGestureDetector): Boolean {
            // The rotation angle is sign-flipped before it reaches the listener.
            listener.onOverlayRotate(-detector.getRotationDegrees())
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

    interface OverlayGestureListener {

        fun onOverlayScale(detector: ScaleGestureDetector)

        fun onOverlayScroll(distanceX: Float, distanceY: Float)

        fun onOverlayRotate(angle: Float)
    }
}
