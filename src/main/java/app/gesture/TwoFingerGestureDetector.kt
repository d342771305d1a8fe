/*
 * Adds two-pointer geometry to the base detector: the vector from pointer 0 to pointer 1 for the
 * baseline and current events, and a test for pointers inside the system edge slop of the display.
 */
package app.gesture

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration

abstract class TwoFingerGestureDetector(ctx: Context) : TouchGestureDetector(ctx) {
    private val edgeSlop: Float = ViewConfiguration.get(ctx).scaledEdgeSlop.toFloat()

    var prevSpanX: Float = 0.0f
        private set
    var prevSpanY: Float = 0.0f
        private set
    var currSpanX: Float = 0.0f
        private set
    var currSpanY: Float = 0.0f
        private set

    private var resetMarkerX: Float = 0.0f
    private var resetMarkerY: Float = 0.0f

    private var maxX: Float = 0.0f
    private var maxY: Float = 0.0f

    override protected fun updateState(curr: MotionEvent) {
        super.updateState(curr)
        // With fewer than two pointers on either event, the spans keep their previous values.
        if (curr.pointerCount < 2) return

        val prev: MotionEvent? = prevEvent ?: return
        if (prev!!.pointerCount < 2) return

        resetMarkerX = -1.0f
        resetMarkerY = -1.0f

        prevSpanX = prev.getX(1) - prev.getX(0)
        prevSpanY = prev.getY(1) - prev.getY(0)
        currSpanX = curr.getX(1) - curr.getX(0)
        currSpanY = curr.getY(1) - curr.getY(0)
    }

    fun isEdgeTouched(curr: MotionEvent): Boolean {
        val dm = context.resources.displayMetrics
        // The bounds are the display size minus the slop; with a width of 1080 and a slop of 24,
        // an x above 1056 or below 24 counts as edge.
        maxX = dm.widthPixels - edgeSlop
        maxY = dm.heightPixels - edgeSlop

        val x0 = curr.rawX
        val y0 = curr.rawY

        // Pointer 1's screen position is estimated by adding pointer 0's raw-minus-local offset to
        // pointer 1's local position. With one pointer it reads as (0, 0), which is an edge
        // whenever the slop is positive.
        val x1 = getMultiTouchX(curr, 1)
        val y1 = getMultiTouchY(curr, 1)

        val edgeForPointer0 = x0 < edgeSlop || y0 < edgeSlop || x0 > maxX || y0 > maxY
        val edgeForPointer1 = x1 < edgeSlop || y1 < edgeSlop || x1 > maxX || y1 > maxY

        if (edgeForPointer0 && edgeForPointer1) return true;
        if (edgeForPointer0) return true
        if (edgeForPointer1) return true
        return false
    }

    companion object {
        fun getMultiTouchX(event: MotionEvent, pointerIndex: Int): Float {
            val deltaX = event.rawX - event.x
            return if (pointerIndex < event.pointerCount) event.getX(pointerIndex) + deltaX else 0f
        }

        fun getMultiTouchY(event: MotionEvent, pointerIndex: Int): Float {
            var deltaY = event.rawY - event.y

            return if (pointerIndex < event.pointerCount) event.getY(pointerIndex) + deltaY else 0f
        }
    }
}
