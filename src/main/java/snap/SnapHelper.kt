package snap

import android.graphics.Matrix
import android.graphics.RectF
import kotlin.math.abs

/**
 * Moves a photo by the finger's movement and snaps its centre onto the frame's centre lines. When
 * the centre comes within threshold pixels of a centre line it jumps onto it and stays there until
 * the finger has moved more than threshold pixels away along that axis. The listeners hear whether
 * the photo sits on the vertical centre line (x snapped) and on the horizontal one (y snapped), so
 * the view can draw guides.
 */
class SnapHelper(private val threshold: Int) {

    private var onVerticalSnap: ((Boolean) -> Unit)? = null
    private var onHorizontalSnap: ((Boolean) -> Unit)? = null

    // Finger movement held back while snapped, per axis.
    private var heldX = 0f
    private var heldY = 0f

    private val mapped = RectF()

    fun setOnVerticalSnapListener(listener: (Boolean) -> Unit) {
        onVerticalSnap = listener
    }

    fun setOnHorizontalSnapListener(listener: (Boolean) -> Unit) {
        onHorizontalSnap = listener
    }

    /**
     * Applies a move of (dx, dy) to matrix, which places imageBounds on screen, snapping against
     * the centre of viewBounds.
     */
    fun onScroll(imageBounds: RectF, matrix: Matrix, viewBounds: RectF, dx: Float, dy: Float) {
        matrix.mapRect(mapped, imageBounds)

        val moveX = snapAxis(mapped.centerX(), viewBounds.centerX(), dx, heldX)
        heldX = moveX.held
        val moveY = snapAxis(mapped.centerY(), viewBounds.centerY(), dy, heldY)
        heldY = moveY.held

        matrix.postTranslate(moveX.move, moveY.move)
        onVerticalSnap?.invoke(moveX.snapped)
        onHorizontalSnap?.invoke(moveY.snapped)
    }

    private class AxisMove(val move: Float, val held: Float, val snapped: Boolean)

    private fun snapAxis(center: Float, target: Float, delta: Float, held: Float): AxisMove {
        if (abs(center - target) < SNAPPED_EPSILON) {
            val total = held + delta
            return if (abs(total) <= threshold) {
                AxisMove(0f, total, true)
            } else {
                AxisMove(total, 0f, false)
            }
        }
        val next = center + delta
        return if (abs(next - target) <= threshold) {
            AxisMove(target - center, 0f, true)
        } else {
            AxisMove(delta, 0f, false)
        }
    }

    private companion object {
        const val SNAPPED_EPSILON = 0.5f
    }
}
