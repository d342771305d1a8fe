package net.branera.homepagelib.stories

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.atan2

/**
 * Turns a fling into one of four directions by the angle from the down point to the fling's last
 * point. Subclasses answer onSwipe; its result is the fling's result.
 */
abstract class OnSwipeListener : GestureDetector.SimpleOnGestureListener() {

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        // Without the down event there is no start point to measure from.
        if (e1 == null) return false
        return onSwipe(getDirection(e1.x, e1.y, e2.x, e2.y))
    }

    open fun onSwipe(direction: Direction): Boolean = false

    fun getDirection(x1: Float, y1: Float, x2: Float, y2: Float): Direction =
        Direction.fromAngle(getAngle(x1, y1, x2, y2))

    /**
     * Degrees in [0, 360), counter-clockwise from the positive x axis; screen y grows downwards,
     * so it is flipped.
     */
    fun getAngle(x1: Float, y1: Float, x2: Float, y2: Float): Double {
        val rad = atan2((y1 - y2).toDouble(), (x2 - x1).toDouble()) + Math.PI
        return (rad * 180 / Math.PI + 180) % 360
    }

    enum class Direction {
        UP, DOWN, LEFT, RIGHT;

        companion object {
            /**
             * Each direction owns a 90 degree sector centred on its axis.
             */
            fun fromAngle(angle: Double): Direction = when {
                inRange(angle, 45f, 135f) -> UP
                inRange(angle, 0f, 45f) || inRange(angle, 315f, 360f) -> RIGHT
                inRange(angle, 225f, 315f) -> DOWN
                else -> LEFT
            }

            private fun inRange(angle: Double, init: Float, end: Float): Boolean =
                angle >= init && angle < end
        }
    }
}
