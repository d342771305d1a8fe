package app.gesture3

import android.content.Context
import android.view.MotionEvent

// Base for two-finger gesture detectors.
// Consumes all touch events so they don't get dispatched to the view beneath.
abstract class TwoFingerGestureDetector(val mContext: Context) {
    companion object {
        // Minimum ratio of current to previous pressure for a move to be reported
        val threshold = 0.67f
    }

    var prevEvent: MotionEvent? = null
    var currEvent: MotionEvent? = null

    var currPressure = 0f
    var prevPressure = 0f
    var timeDelta: Long = 0L

    var inProgress: Boolean = false

    abstract fun handleInProgressEvent(action: Int, event: MotionEvent)

    abstract fun handleStartEvent(action: Int, event: MotionEvent)

    /**
     * prevEvent must be set before this is called, or the !! below throws.
     */
    open fun updateStateByEvent(curr: MotionEvent) {
        val prev = prevEvent

        // Copies from MotionEvent.obtain are pooled, so the old copy is recycled before it is
        // replaced.
        currEvent?.let { currEvent?.recycle(); currEvent = null }

        currEvent = MotionEvent.obtain(curr)
        timeDelta = curr.eventTime - prev!!.eventTime

        // Pressure is read at the pointer that caused the event, not always pointer 0.
        currPressure = curr.getPressure(curr.actionIndex)
        prevPressure = prev.getPressure(prev.actionIndex)
    }

    open fun reset() {
        prevEvent?.recycle()
        prevEvent = null
        currEvent?.recycle()
        currEvent = null
        inProgress = false
    }

    fun onTouchEvent(event: MotionEvent): Boolean {
        // Masking drops the pointer index bits so POINTER_DOWN and POINTER_UP match in the
        // handlers.
        val action = event.action and MotionEvent.ACTION_MASK
        if (!inProgress) {
            handleStartEvent(action, event)
        } else {
            handleInProgressEvent(action, event)
        }
        // Always true, so every event is consumed.
        return true
    }
}
