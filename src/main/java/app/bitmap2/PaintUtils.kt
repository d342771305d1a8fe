/*
 * Gives the paint a normal blur mask for a positive radius, and otherwise removes its mask filter.
 */
package app.bitmap2

import android.graphics.BlurMaskFilter
import android.graphics.Paint

object PaintUtils {
    fun applyBlur(paint: Paint, blurRadiusPx: Float) {
        paint.maskFilter =
            if (blurRadiusPx > 0f) BlurMaskFilter(blurRadiusPx, BlurMaskFilter.Blur.NORMAL) else null
    }
}
