package app.mask.edit

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import net.branera.maskeditlib.ui.view.data.SerializablePath

/**
 * One-finger stroke. Touch points are mapped through the inverse of the image matrix, so the path
 * is in bitmap coordinates and stays right at any zoom. Points are joined with quadratic curves
 * through their midpoints for a smooth line.
 */
class DrawGesture(private val listener: PathListener) {

    interface PathListener {
        fun onPathFinished(path: SerializablePath)
    }

    private val inverseMatrix = Matrix()
    private val point = FloatArray(2)
    private var path: SerializablePath? = null
    private var lastX = 0f
    private var lastY = 0f
    private var moved = false

    private fun map(x: Float, y: Float, imageMatrix: Matrix) {
        imageMatrix.invert(inverseMatrix)
        point[0] = x
        point[1] = y
        inverseMatrix.mapPoints(point)
    }

    fun start(x: Float, y: Float, imageMatrix: Matrix) {
        map(x, y, imageMatrix)
        lastX = point[0]
        lastY = point[1]
        moved = false
        path = SerializablePath().apply { moveTo(lastX, lastY) }
    }

    fun move(x: Float, y: Float, imageMatrix: Matrix) {
        val current = path ?: return
        map(x, y, imageMatrix)
        current.quadTo(lastX, lastY, (point[0] + lastX) / 2f, (point[1] + lastY) / 2f)
        lastX = point[0]
        lastY = point[1]
        moved = true
    }

    /**
     * A tap without movement still leaves a dot: a zero-length line drawn with a round cap.
     */
    fun finish() {
        val current = path ?: return
        if (moved) current.lineTo(lastX, lastY) else current.lineTo(lastX + 0.1f, lastY)
        path = null
        listener.onPathFinished(current)
    }

    fun cancel() {
        path = null
    }

    /**
     * Draws the stroke in progress. The canvas must already carry the image matrix.
     */
    fun draw(canvas: Canvas, paint: Paint) {
        path?.let { canvas.drawPath(it, paint) }
    }
}
