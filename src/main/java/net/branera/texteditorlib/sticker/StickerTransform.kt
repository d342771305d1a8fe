package net.branera.texteditorlib.sticker

import android.graphics.Matrix
import android.graphics.RectF

/**
 * The user's pan and zoom over the fitted image. The frame is where the fitted image sits in the
 * view; texts are kept in those fitted coordinates and drawn through getMatrix().
 */
class StickerTransform private constructor() {

    private val imageRect = RectF()
    private val fitMatrix = Matrix()
    private val userMatrix = Matrix()
    private val frameRect = RectF()
    private val imageMatrix = Matrix()

    /**
     * Sets the image and the matrix that fits it into the view; the frame becomes the fitted
     * image's rect.
     */
    fun setImage(rect: RectF, matrix: Matrix) {
        imageRect.set(rect)
        fitMatrix.set(matrix)
        fitMatrix.mapRect(frameRect, imageRect)
    }

    fun getImageRect(): RectF = imageRect

    /**
     * The fit followed by the user's pan and zoom: the matrix to draw the image with.
     */
    fun getImageMatrix(): Matrix = imageMatrix.apply {
        set(fitMatrix)
        postConcat(userMatrix)
    }

    /**
     * The user's pan and zoom alone: the matrix from fitted coordinates to the screen.
     */
    fun getMatrix(): Matrix = userMatrix

    fun getFrameRect(): RectF = frameRect

    fun getClipRect(): RectF = frameRect

    fun contains(x: Float, y: Float): Boolean = frameRect.contains(x, y)

    fun translate(dx: Float, dy: Float) {
        userMatrix.postTranslate(dx, dy)
    }

    fun scale(factor: Float, focusX: Float, focusY: Float) {
        userMatrix.postScale(factor, factor, focusX, focusY)
    }

    fun reset() {
        userMatrix.reset()
    }

    companion object {
        fun create() = StickerTransform()
    }
}
