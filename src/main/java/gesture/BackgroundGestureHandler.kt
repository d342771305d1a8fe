/*
 * Turns touch gestures on a background layer into BackgroundListener callbacks. A drag becomes
 * scroll distances, a pinch hands over the live ScaleGestureDetector, and a twist becomes degrees
 * with the sign flipped. Each instance builds its three detectors once from the given Context and
 * exposes them through the GestureDetectors getters, and nothing reaches the listener until touch
 * events are fed to those detectors. SegmentationGestureRouter keeps a separate instance for each
 * of BACKGROUND, BLUR and OUTLINE.
 */
package gesture

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import app.gesture.RotateGestureDetector

class BackgroundGestureHandler(private val context: Context,
                               private val listener: BackgroundListener) :
    GestureDetectors {

    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {

        // Returning true marks the down event as handled, so a view that returns the detector's
        // result keeps receiving the moves that make up the scroll.
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            listener.onBackgroundScroll(distanceX, distanceY)
            return true
        }
    }

    private val scaleListener = object :
        ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            listener.onBackgroundScale(detector)
            return true
        }
    }

    private val rotationListener = object : RotateGestureDetector.SimpleRotateListener() {
        override fun onRotateBegin(detector: RotateGestureDetector): Boolean {
            return true
        }

        // With the sign flipped, a detector reading of 15 degrees reaches the listener as -15.
        override fun onRotate(detector: RotateGestureDetector): Boolean {
            listener.onBackgroundRotate(-detector.getRotationDegrees())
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

    interface BackgroundListener {
        fun onBackgroundScroll(x: Float, y: Float)
        fun onBackgroundScale(detector: ScaleGestureDetector)
        fun onBackgroundRotate(degrees: Float)
    }
}
