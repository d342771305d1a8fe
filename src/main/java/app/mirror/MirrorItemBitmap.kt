/*
 * Places a bitmap inside rectF through bitmapMatrix, which flips it, scales it to cover rectF and
 * centres it, and lets callers pan it along one axis. resetMatrix builds that base transform.
 * translateX and translateY map originalRectF through the current matrix and either shift it by
 * the delta or, past an edge, rebuild the matrix pinned to that edge through setTranslateX or
 * setTranslateY. Those setters centre the other axis again, so a clamped pan drops any earlier
 * offset on that axis.
 */
package app.mirror

import android.graphics.Matrix
import android.graphics.RectF

data class MirrorItemBitmap(
    val rectF: RectF = RectF(),
    var originalRectF : RectF = RectF(),
    var maxTranslateX : Float = 0f,
    var maxTranslateY : Float = 0f,
    var bitmapMatrix: Matrix = Matrix(),
    val flipVertical: Boolean = false,
    val flipHorizontal: Boolean = false,
) {

    val scaleX get() = if (flipHorizontal) -1f else 1f

    val scaleY get() = if (flipVertical) -1f else 1f

    fun resetMatrix() {
        // The larger ratio makes the bitmap cover rectF; for rectF 200x100 and original 100x100,
        // scale is max(2, 1) = 2, giving 200x200 with 100 of vertical overflow.
        val scale = maxOf (rectF.width() / originalRectF.width(), rectF.height() / originalRectF.height())
        val translateX = rectF.centerX() - originalRectF.centerX() * scale
        val translateY = rectF.centerY() - originalRectF.centerY() * scale
        bitmapMatrix.reset()
        // The flip comes first, pivoting at half the original size, so the later scale and
        // translate act on the already flipped bitmap.
        bitmapMatrix.preScale(scaleX, scaleY, originalRectF.width() / 2, originalRectF.height() / 2)
        bitmapMatrix.postScale(scale, scale)
        bitmapMatrix.postTranslate(translateX, translateY)
    }

    // Pans horizontally, clamped so the mapped bitmap keeps covering rectF
    fun translateX(dx: Float) {
        val matrixRectF = RectF()
        bitmapMatrix.mapRect(matrixRectF, originalRectF)
        // For a mapped width of 200, rectF.left 0 and a width of 100, the overflow is 100 and
        // minTranslate is -100, so the mapped left edge must stay within -100..0.
        val maxTranslate = matrixRectF.width() - rectF.width()
        val minTranslate = rectF.left - maxTranslate
        val projectedPosition = matrixRectF.left + dx
        when {
            projectedPosition < minTranslate -> setTranslateX(minTranslate)
            projectedPosition > rectF.left  -> setTranslateX(rectF.left)
            else -> bitmapMatrix.postTranslate(dx, 0f)
        }
    }

    /**
     * Rebuilds the resetMatrix transform with a fixed horizontal offset and the vertical position
     * centred again.
     */
    fun setTranslateX(translateX: Float){
        val scale = maxOf (rectF.width() / originalRectF.width(), rectF.height() / originalRectF.height())
        val translateY =  rectF.centerY() - originalRectF.centerY() * scale
        bitmapMatrix.reset()
        bitmapMatrix.preScale(scaleX, scaleY, originalRectF.width() / 2, originalRectF.height() / 2)
        bitmapMatrix.postScale(scale, scale)
        bitmapMatrix.postTranslate(translateX, translateY)
    }

    fun setTranslateY(translateY: Float){
        val scale = maxOf (rectF.width() / originalRectF.width(), rectF.height() / originalRectF.height())
        val translateX =  rectF.centerX() - originalRectF.centerX() * scale
        bitmapMatrix.reset()
        bitmapMatrix.preScale(scaleX, scaleY, originalRectF.width() / 2, originalRectF.height() / 2)
        bitmapMatrix.postScale(scale, scale)
        bitmapMatrix.postTranslate(translateX, translateY)
    }

    // Pans vertically, clamped so the mapped bitmap keeps covering rectF
    fun translateY(dy: Float) {
        val matrixRectF = RectF()
        bitmapMatrix.mapRect(matrixRectF, originalRectF)
        // Same clamp as translateX on the vertical axis, keeping the mapped top between rectF.top
        // minus the height overflow and rectF.top.
        val maxTranslate = matrixRectF.height() - rectF.height()
        val minTranslate = rectF.top - maxTranslate
        val projectedPosition = matrixRectF.top + dy
        when {
            projectedPosition < minTranslate -> setTranslateY(minTranslate)
            projectedPosition > rectF.top  -> setTranslateY(rectF.top)
            else -> bitmapMatrix.postTranslate(0f, dy)
        }
    }

}
