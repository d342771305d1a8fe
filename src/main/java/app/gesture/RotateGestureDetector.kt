/*
 * Turns two-finger touches into rotate-begin, rotate and rotate-end callbacks. A second pointer
 * going down stores a baseline event and starts the gesture unless a pointer lies in the edge
 * slop. A gesture blocked at the edge starts later, once a move leaves it. While the gesture is in
 * progress, each move recomputes spans against the baseline, and the baseline moves to the current
 * event when the listener accepts a rotation.
 */
package app.gesture

import android.content.Context
import android.view.MotionEvent

class RotateGestureDetector(
    context: Context,
    private val listener: Listener
) : TwoFingerGestureDetector(context) {
    private var isEdgeTouched = false

    override fun onInProgressTouch(action: Int, event: MotionEvent) {
        when (action) {
            MotionEvent.ACTION_POINTER_UP -> {
                updateState(event)

                if (!isEdgeTouched) {
                    listener.onRotateEnd(this)
                }
                reset()
            }
            MotionEvent.ACTION_CANCEL -> {
                if (!isEdgeTouched) {
                    listener.onRotateEnd(this)
                }
                reset()
            }
            MotionEvent.ACTION_MOVE -> {
                updateState(event)

                // Moves whose pressure falls to 67% of the baseline's or less are skipped.
                if (currPressure / prevPressure > scaleThreshold) {
                    // Returning true rebases, so the next angle is measured from this event; false
                    // keeps the old baseline, and the angle accumulates.
                    if (listener.onRotate(this)) {
                        prevEvent!!.recycle()
                        prevEvent = MotionEvent.obtain(event)
                    }
                }
            }
        }
    }

    override fun onStartTouch(action: Int, event: MotionEvent) {
        when (action) {
            MotionEvent.ACTION_POINTER_DOWN -> {
                reset()
                prevEvent = MotionEvent.obtain(event)
                timeDelta = 0
                // prevEvent was just copied from this event, so both spans match and the starting
                // angle is zero.
                updateState(event)
                isEdgeTouched = isEdgeTouched(event)

                if (!isEdgeTouched) {
                    inProgress = listener.onRotateBegin(this)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (!isEdgeTouched) return;

                isEdgeTouched = isEdgeTouched(event)
                if (!isEdgeTouched) {
                    inProgress = listener.onRotateBegin(this)
                }
            }
        }
    }

    override fun reset() {
        super.reset()
        isEdgeTouched = false
    }

    public fun getRotationDegrees(): Float {
        // This is the baseline angle minus the current angle, in degrees: a prev span of (100, 0)
        // and a curr span of (0, 100) give 0 − 90 = −90.
        return ((Math.atan2(prevSpanY.toDouble(), prevSpanX.toDouble()) - Math.atan2(
            currSpanY.toDouble(),
            currSpanX.toDouble()
        )) * 180 / Math.PI).toFloat()
    }

    abstract class SimpleRotateListener : Listener {
        override fun onRotate(detector: RotateGestureDetector): Boolean {
            return false
        }

        override fun onRotateBegin(detector: RotateGestureDetector): Boolean {
            return true
        }

        override fun onRotateEnd(detector: RotateGestureDetector) {}
    }

    interface Listener {
        fun onRotateBegin(detector: RotateGestureDetector): Boolean
        fun onRotateEnd(detector: RotateGestureDetector)
        fun onRotate(detector: RotateGestureDetector): Boolean
    }
}
