package app.gesture4

import android.content.Context
import android.view.MotionEvent

/**
 * The base class that will be used in order to make your own gesture detectors.
 */
abstract class BaseGestureDetector(private val context: Context) {

    /**
     * Owned copies; each must be recycled before it is replaced or dropped.
     */
    private var prevEvent: MotionEvent? = null
    private var currEvent: MotionEvent? = null

    private var currPressure = 0f
    private var prevPressure = 0f

    private var timeDelta: Long = 0

    private var inProgress = false

    // Used to indicate the start of a gesture
    abstract fun onStartEvent(action: Int, event: MotionEvent)

    // Once started, the procces of a gesture
    abstract fun onProgressEvent(action: Int, event: MotionEvent)

    // Updates the current event and the previous event
    protected open fun updateEvent(event: MotionEvent) {

        // The old copy is recycled first because obtain creates a new event that needs recycling.
        currEvent?.recycle()
        currEvent = null

        // Previous event is given from onStartEvent or onProgressEvent (in most cases)
        currEvent = MotionEvent.obtain(event)
        // Requires prevEvent to be set beforehand, or this throws.
        timeDelta = event.eventTime - prevEvent!!.eventTime

        // Pressures are read at each event's action pointer.
        currPressure = event.getPressure(event.actionIndex)
        prevPressure = prevEvent!!.getPressure(prevEvent!!.actionIndex)
    }

    // Resets the previous and current event
    protected open fun reset() {
        prevEvent?.let {
            it.recycle()
            prevEvent = null
        }

        currEvent?.let {
            it.recycle()
            currEvent = null
        }

        inProgress = false
    }

    fun onTouchEvent(event: MotionEvent):Boolean {
        val action = event.action and MotionEvent.ACTION_MASK

        if (!inProgress) {
            onStartEvent(action, event)
        } else {
            onProgressEvent(action, event)
        }

        // Always consumes the event, including actions the subclass ignores.
        return true
    }

    fun setPrevEvent(currEvent: MotionEvent?) {
        // Takes ownership without recycling the old event; callers recycle it first.
        prevEvent = currEvent
    }

    fun setInProgress(inProgress: Boolean) {
        this.inProgress = inProgress
    }

    fun getContext(): Context {
        return context
    }

    fun setTimeDelta(timeDelta: Long) {
        this.timeDelta = timeDelta
    }

    fun getCurrPressure(): Float {
        return currPressure
    }

    fun getPrevEvent(): MotionEvent? {
        return prevEvent
    }

    fun getPrevPressure(): Float {
        return prevPressure
    }

    companion object {
        private val thresholdRatio = 0.67f

        /**
         * Example: pressure 0.5 after 0.8 gives 0.625, below 0.67, so that move is skipped.
         */
        fun getThreshold(): Float {
            return thresholdRatio
        }

    }
}
