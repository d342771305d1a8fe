/*
 * Adds two-pointer tracking to the base detector. On each update, if both the previous and the
 * current event have at least two pointers, it stores the vector from pointer 0 to pointer 1 for
 * each of them. Subclasses compare these two vectors to measure changes between events. The base
 * update dereferences the previous event, so the subclass must call setPrevEvent before the first
 * updateEvent. isEdgeTouch checks both pointers against the system edge slop and the display size.
 */
package app.gesture4

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration

abstract class DualPointerGestureDetector(
    context: Context
) : BaseGestureDetector(context) {

    private var currVectorX = 0f
    private var currVectorY = 0f

    private var prevVectorX = 0f
    private var prevVectorY = 0f

    private var resetX = 0f
    private var resetY = 0f

    /**
     * Set in init from ViewConfiguration, as a density-scaled pixel distance.
     */
    private val edgeSlop: Float
    private var maxX = 0f
    private var maxY = 0f

    companion object {

        /**
         * Converts pointer index's view x to screen x by adding the primary pointer's raw-to-local
         * offset. For example, rawX 300 and x 100 give an offset of 200, so a pointer at x 150
         * becomes 350. A missing pointer returns 0, which counts as an edge in isEdgeTouch.
         */
        fun getCorrectedX(event: MotionEvent, index: Int): Float {
            val offset = event.rawX - event.x
            return if (index < event.pointerCount) event.getX(index) + offset else 0f
        }

        fun getCorrectedY(event: MotionEvent, index: Int): Float {
            val offset = event.rawY - event.y
            return if (index < event.pointerCount) event.getY(index) + offset else 0f
        }
    }

    init {
        val config = ViewConfiguration.get(context)
        edgeSlop = config.scaledEdgeSlop.toFloat()
    }

    override fun updateEvent(event: MotionEvent) {
        super.updateEvent(event)

        // With fewer than two pointers, the vectors keep their previous values.
        if (event.pointerCount < 2) {
            return
        }

        val indexPtr1 = 0
        val indexPtr2 = 1

        val p = getPrevEvent()

        // The vectors are refreshed only when the previous event also had two pointers; otherwise
        // both stay unchanged.
        if (p != null && p.pointerCount >= 2) {
            resetX = -1f
            resetY = -1f

            // Sets the previous vector
            val x0 = p.getX(indexPtr1)
            val y0 = p.getY(indexPtr1)

            val x1 = p.getX(indexPtr2)
            val y1 = p.getY(indexPtr2)

            // Example: pointer 0 at (100,100) and pointer 1 at (200,100) give the vector (100,0).
            prevVectorX = x1 - x0
            prevVectorY = y1 - y0

            // Sets the current vector
            val x0c = event.getX(indexPtr1)
            val y0c = event.getY(indexPtr1)

            val x1c = event.getX(indexPtr2)
            val y1c = event.getY(indexPtr2)

            // View-local coordinates are enough here because both pointers share the same offset,
            // which cancels out in the difference.
            currVectorX = x1c - x0c
            currVectorY = y1c - y0c
        }
    }

    fun getPrevVectorX(): Float {
        return prevVectorX
    }

    fun getPrevVectorY(): Float {
        return prevVectorY
    }

    fun getCurrVectorX(): Float {
        return currVectorX
    }

    fun getCurrVectorY(): Float {
        return currVectorY
    }

    /**
     * maxX and maxY are recomputed on each call. For example, a width of 1080 and a slop of 24
     * give maxX 1056, so a rawX of 1060 counts as an edge.
     */
    fun isEdgeTouch(event: MotionEvent): Boolean {
        val metrics = this.getContext().resources.displayMetrics
        maxX = metrics.widthPixels - edgeSlop
        maxY = metrics.heightPixels - edgeSlop

        val rawX = event.rawX
        val rawY = event.rawY

        val x1 = getCorrectedX(event, 1)
        val y1 = getCorrectedY(event, 1)

        // Check if the first pointer is near the left or top edge
        var edgeTouch: Boolean = rawX < edgeSlop || rawY < edgeSlop
        // Check if the first pointer is near the right or bottom edge
        edgeTouch = edgeTouch or (rawX > maxX || rawY > maxY)
        // Check if the second pointer is near the left or top edge
        var corrEdgeTouch: Boolean = x1 < edgeSlop || y1 < edgeSlop
        // Check if the second pointer is near the right or bottom edge
        corrEdgeTouch = corrEdgeTouch or (x1 > maxX || y1 > maxY)

        // Either pointer near an edge is enough for a true result.
        if (edgeTouch && corrEdgeTouch) {
            return true
        } else if (edgeTouch || corrEdgeTouch) {
            return true
        }
        return false
    }
}
