/*
 * Tracks the vector from the first to the second pointer for both the previous and the current
 * touch event, so a subclass can compare the two, and tests whether a touch lies within the system
 * edge slop of the screen border. updateStateByEvent first lets the base class copy the event and
 * read the pressures, then derives the two vectors, so it needs prevEvent to be set beforehand.
 * isEdgeTouch works in screen coordinates, and the companion helpers shift view-local pointer
 * positions by the event's raw offset.
 */
package app.gesture3

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration

// Shared two-finger state: keeps the vector between the first two pointers of the
// previous and current event and detects touches near the screen edges.
// Not meant to be used standalone.
abstract class MultiTouchGestureDetector(context: Context) : TwoFingerGestureDetector(context) {

    var prevDx = 0f
    var prevDy = 0f
    var currDx = 0f
    var currDy = 0f
    var prevFocusX = 0f
    var prevFocusY = 0f
    var maxX = 0f
    var maxY = 0f
    val edgeSlop: Float = ViewConfiguration.get(context).scaledEdgeSlop.toFloat()
    override fun updateStateByEvent(curr: MotionEvent) {
        super.updateStateByEvent(curr)
        val currEvent = curr
        // The vectors are refreshed only when both events carry at least two pointers; otherwise
        // the values from the last two-pointer pair stay in place.
        if (currEvent.pointerCount >= 2) {
            val prev = prevEvent
            if (prev != null && prev.pointerCount >= 2) {
                val px0 = prev.getX(0)
                val py0 = prev.getY(0)
                val px1 = prev.getX(1)
                val py1 = prev.getY(1)
                // Example: previous pointers at (100,200) and (300,200) give the vector (200,0).
                val pvx = px1 - px0
                val pvy = py1 - py0
                prevFocusX = -1f
                prevFocusY = -1f
                prevDx = pvx
                prevDy = pvy

                val cx0 = currEvent.getX(0)
                val cy0 = currEvent.getY(0)
                val cx1 = currEvent.getX(1)
                val cy1 = currEvent.getY(1)
                val cvx = cx1 - cx0
                val cvy = cy1 - cy0
                currDx = cvx
                currDy = cvy
            }
        }
    }

    fun isEdgeTouch(event: MotionEvent): Boolean {
        val metrics = mContext.resources.displayMetrics
        // Example: a 1080-pixel-wide display with an edge slop of 24 gives maxX 1056, so a raw x
        // of 10 or 1060 counts as an edge touch.
        maxX = metrics.widthPixels.toFloat() - edgeSlop
        maxY = metrics.heightPixels.toFloat() - edgeSlop
        val x0 = event.getRawX()
        val y0 = event.getRawY()
        // With a single pointer the helpers return 0, which lies below any positive edge slop, so
        // such an event is reported as an edge touch.
        val x1 = getCorrectedX(event, 1)
        val y1 = getCorrectedY(event, 1)
        val replace_a = x0 < edgeSlop || y0 < edgeSlop || x0 > maxX || y0 > maxY
        val replace_b = x1 < edgeSlop || y1 < edgeSlop || x1 > maxX || y1 > maxY
        return replace_a || replace_b
    }

    companion object {
        // Screen position of the given pointer, or 0 when the event has no such pointer
        fun getCorrectedX(event: MotionEvent, pointerIndex: Int): Float {
            // rawX minus x is the screen offset measured on pointer 0, and adding it to another
            // pointer's local x applies that same offset; for example, offset 100 and local x 300
            // give 400.
            val offset = event.rawX - event.x
            return if (pointerIndex < event.pointerCount) event.getX(pointerIndex) + offset else 0f
        }

        fun getCorrectedY(event: MotionEvent, pointerIndex: Int): Float {
            val offset = event.rawY - event.y
            return if (pointerIndex < event.pointerCount) event.getY(pointerIndex) + offset else 0f
        }
    }
}
