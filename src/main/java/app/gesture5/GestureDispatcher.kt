/*
 * Bundles a rotation, a scale and a scroll detector for one Context and forwards what they detect
 * to a single GestureListener. The caller feeds touch events to the three public detectors; each
 * detector calls its private listener object, which translates the callback into onScale7,
 * onScroll8 or onRotate. The listener objects are declared before the detectors because property
 * initializers run in order, and each detector receives its listener at construction.
 */
package app.gesture5

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import app.rotation.RotationGestureDetector

class GestureDispatcher constructor(
    context: Context,
    private val listener: GestureListener,
) {

    interface GestureListener {
        fun onScale7(detector: ScaleGestureDetector)
        fun onScroll8(distanceX: Float, distanceY: Float)
        fun onRotate(angle: Float)
    }

    /**
     * Scroll distances are passed through as reported by GestureDetector.
     */
    private val scrollListener = object : GestureDetector.SimpleOnGestureListener() {

        // Claims the down event so that onTouchEvent reports it as handled.
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float,
        ): Boolean {
            scrolled = true
            listener.onScroll8(distanceX, distanceY)
            return true
        }

    }

    private val scaleListener = object: ScaleGestureDetector.SimpleOnScaleGestureListener() {

        // Hands the whole detector to the listener so it can read the scale factor and focus point
        // itself.
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            listener.onScale7(detector)
            return true
        }

    }

    private val rotationListener = object: RotationGestureDetector.RotationListener {
        override fun onRotation(detector: RotationGestureDetector): Boolean {
            // Passes the rotation step with its sign flipped, so the listener gets the opposite
            // direction to the one the detector reports.
            listener.onRotate(-detector.rotationDelta)
            return true
        }
    }

    private var scrolled = false

    /**
     * The three detectors are built only after the listener objects above them, which must stay
     * declared first or the detectors would receive null listeners.
     */
    val rotationDetector = RotationGestureDetector(context, rotationListener)

    val scaleDetector = ScaleGestureDetector(context, scaleListener)

    val gestureDetector =  GestureDetector(context, scrollListener)

}
