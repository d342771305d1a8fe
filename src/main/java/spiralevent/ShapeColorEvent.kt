package spiralevent

import android.graphics.ColorFilter
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import kotlin.math.cos
import kotlin.math.sin

/**
 * The colour filter for the spiral layers; null draws them in their own colours.
 */
class ShapeColorEvent(val colorFilter: ColorFilter?) {

    companion object {
        /**
         * Rotates the hue by the given degrees while keeping the luminance (the standard hue
         * rotation matrix on the RGB luminance weights). 0 gives no filter.
         */
        fun forHue(degrees: Int): ShapeColorEvent {
            if (degrees % 360 == 0) return ShapeColorEvent(null)
            val radians = Math.toRadians(degrees.toDouble())
            val c = cos(radians).toFloat()
            val s = sin(radians).toFloat()
            val lr = 0.213f
            val lg = 0.715f
            val lb = 0.072f
            val matrix = ColorMatrix(
                floatArrayOf(
                    lr + c * (1 - lr) + s * (-lr), lg + c * (-lg) + s * (-lg), lb + c * (-lb) + s * (1 - lb), 0f, 0f,
                    lr + c * (-lr) + s * 0.143f, lg + c * (1 - lg) + s * 0.140f, lb + c * (-lb) + s * (-0.283f), 0f, 0f,
                    lr + c * (-lr) + s * (-(1 - lr)), lg + c * (-lg) + s * lg, lb + c * (1 - lb) + s * lb, 0f, 0f,
                    0f, 0f, 0f, 1f, 0f
                )
            )
            return ShapeColorEvent(ColorMatrixColorFilter(matrix))
        }
    }
}
