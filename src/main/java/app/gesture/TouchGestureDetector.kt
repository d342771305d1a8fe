/*
 * Base for gesture detectors. It routes each event by masked action to a start handler until
 * inProgress is set, then to an in-progress handler. It keeps recycled copies of a baseline event
 * and the current event.
 */
package app.gesture

import android.content.Context
import android.view.MotionEvent

abstract class TouchGestureDetector(protected val context: Context) {
    protected var prevEvent: MotionEvent? = null
    protected var currEvent: MotionEvent? = null

    public var currPressure: Float = 0.0f
    public var prevPressure: Float = 0.0f

    protected var inProgress: Boolean = false
    protected var timeDelta: Long = 0

    companion object {
        /**
         * A rotate move must exceed this current-to-baseline pressure ratio to count.
         */
        val scaleThreshold = 0.67f
    }

    fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.action and MotionEvent.ACTION_MASK

        if (!inProgress) {
            onStartTouch(action, event)
        } else {
            onInProgressTouch(action, event)
        }
        return true
    }

    protected abstract fun onInProgressTouch(action: Int, event: MotionEvent)
    protected abstract fun onStartTouch(action: Int, event: MotionEvent)

    /**
     * Recycles both copies before dropping them, so the pooled MotionEvents are returned.
     */
    protected open fun reset() {
        if (prevEvent != null) {
            prevEvent?.recycle()
            prevEvent = null
        }
        if (currEvent != null) {
            currEvent?.recycle()
            currEvent = null
        }
        inProgress = false
    }

    /**
     * prevEvent must be set first or the !! throws; pressure is read at each event's action index.
     */
    open protected fun updateState(curr: MotionEvent) {
        val prev = prevEvent

        if (currEvent != null) {
            currEvent?.recycle()
            currEvent = null
        }
        currEvent = MotionEvent.obtain(curr)

        timeDelta = curr.eventTime - prev!!.eventTime

        currPressure = curr.getPressure(curr.actionIndex)
        prevPressure = prev.getPressure(prev.actionIndex)
    }
}
