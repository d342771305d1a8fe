package extensions

import android.graphics.Matrix
import kotlin.math.sqrt

/** A new matrix holding the same values; changes to either leave the other alone. */
fun Matrix.copy(): Matrix = Matrix(this)

/**
 * The uniform scale the matrix applies: the length of its transformed x unit vector, so rotation
 * does not change it.
 */
fun Matrix.scaleOf(): Float {
    val values = FloatArray(9)
    getValues(values)
    val scaleX = values[Matrix.MSCALE_X]
    val skewY = values[Matrix.MSKEW_Y]
    return sqrt(scaleX * scaleX + skewY * skewY)
}
