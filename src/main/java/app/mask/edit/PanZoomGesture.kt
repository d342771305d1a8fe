package app.mask.edit

import android.view.MotionEvent

/**
 * Two-finger pan: follows the centre of all pointers and reports how far it moved. The listener
 * hears onTouchEnd when the last finger lifts.
 */
class PanZoomGesture(private val listener: Listener) {

    interface Listener {
        fun panBy(dx: Float, dy: Float)
        fun onTouchEnd()
    }

    private var lastFocusX = 0f
    private var lastFocusY = 0f

    /**
     * Restarts from the current centre, so a finger going down or up causes no jump.
     */
    fun start(event: MotionEvent, skipIndex: Int = -1) {
        var sumX = 0f
        var sumY = 0f
        var count = 0
        for (i in 0 until event.pointerCount) {
            if (i == skipIndex) continue
            sumX += event.getX(i)
            sumY += event.getY(i)
            count++
        }
        if (count == 0) return
        lastFocusX = sumX / count
        lastFocusY = sumY / count
    }

    fun move(event: MotionEvent) {
        val previousX = lastFocusX
        val previousY = lastFocusY
        start(event)
        listener.panBy(lastFocusX - previousX, lastFocusY - previousY)
    }

    fun pointerUp(event: MotionEvent) {
        start(event, event.actionIndex)
    }

    fun end() {
        listener.onTouchEnd()
    }
}
