/*
 * Reports two-finger rotation to an OnRotateListener. The base onTouchEvent sends events to
 * handleStartEvent until inProgress is set, and to handleInProgressEvent after that. A gesture
 * whose pointers start inside the screen edge slop is held back as an edge gesture, and no begin
 * or end callback fires while it stays in the edge zone. The detector owns prevEvent: it recycles
 * the old copy before replacing it and clears it in reset.
 */
package app.gesture3

import android.content.Context
import android.view.MotionEvent

class RotateGestureDetector(context: Context, val mListener: OnRotateListener) :
        MultiTouchGestureDetector(context) {

    interface OnRotateListener {
        fun onRotate(detector: RotateGestureDetector): Boolean
        fun onRotateEnd(detector: RotateGestureDetector)
        fun onRotateBegin(detector: RotateGestureDetector): Boolean
    }

    /**
     * Leaves onRotate abstract, and begin returns true by default, which lets the gesture start.
     */
    abstract class SimpleOnRotateListener : OnRotateListener {
        override fun onRotateEnd(detector: RotateGestureDetector) {}

        override fun onRotateBegin(detector: RotateGestureDetector): Boolean {
            return true
        }
    }

    /**
     * True while the gesture's pointers are still in the edge zone; it suppresses the begin and
     * end callbacks.
     */
    private var edgeGesture = false

    override fun reset() {
        super.reset()
        edgeGesture = false
    }

    override fun handleInProgressEvent(action: Int, event: MotionEvent) {
        when (action) {
            MotionEvent.ACTION_POINTER_UP -> {
                // The last two-pointer state is captured before the end callback, so the listener
                // still sees the final angle.
                updateStateByEvent(event)
                if (!edgeGesture) mListener.onRotateEnd(this)
                reset()
            }
            MotionEvent.ACTION_CANCEL -> {
                if (!edgeGesture) mListener.onRotateEnd(this)
                reset()
            }
            MotionEvent.ACTION_MOVE -> {
                updateStateByEvent(event)
                // Example: a previous pressure of 0.9 and a current pressure of 0.5 give about
                // 0.56, which is below the 0.67 threshold, so the move is dropped and prevEvent is
                // kept; the next rotation is then measured from that older event.
                val p = currPressure / prevPressure
                if (p > threshold && mListener.onRotate(this)) {
                    val prevEvent2: MotionEvent = prevEvent!!
                    prevEvent2.recycle()
                    // prevEvent is replaced only after the listener accepts the move, so the next
                    // rotation is relative to this event; a listener that returns false lets the
                    // angle keep accumulating.
                    prevEvent = MotionEvent.obtain(event)
                }
            }
        }
    }

    override fun handleStartEvent(action: Int, event: MotionEvent) {
        when (action) {
            MotionEvent.ACTION_POINTER_DOWN -> {
                reset()
                // prevEvent and the current event start as the same touch, so the first rotation
                // read after the gesture begins is 0.
                prevEvent = MotionEvent.obtain(event)
                timeDelta = 0L
                updateStateByEvent(event)
                edgeGesture = isEdgeTouch(event)
                if (!edgeGesture) {
                    inProgress = mListener.onRotateBegin(this)
                }
            }
            // Only an edge gesture is re-checked on a move; a gesture the listener declined at
            // begin waits for the next pointer down.
            MotionEvent.ACTION_MOVE -> if (edgeGesture) {
                edgeGesture = isEdgeTouch(event)
                if (!edgeGesture) {
                    inProgress = mListener.onRotateBegin(this)
                }
            }
        }
    }

    val rotationDegrees: Float
        get() {
            val dx1 = prevDx.toDouble()
            val dy1 = prevDy.toDouble()
            val dx2 = currDx.toDouble()
            val dy2 = currDy.toDouble()
            val angle1 = Math.atan2(dy1, dx1)
            val angle2 = Math.atan2(dy2, dx2)
            // Previous angle minus current angle, in degrees. Example: a previous vector of (1,0)
            // and a current vector of (0,1) give 0 - 90 = -90.
            return ((angle1 - angle2) * 180 / Math.PI).toFloat()
        }
}
