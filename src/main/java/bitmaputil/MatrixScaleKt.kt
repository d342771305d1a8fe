/*
 * Reads a matrix's scale as the length of its first column, so rotation does not change it.
 */
package bitmaputil

import android.graphics.Matrix
import kotlin.math.sqrt

val Matrix.matrixScale: Float
    get() {
        matrixValues.apply {
            getValues(this)
            // Example: scale 2 rotated by 90° gives MSCALE_X 0 and MSKEW_Y 2, so the result is 2.
            return sqrt(get(Matrix.MSCALE_X) * get(Matrix.MSCALE_X) + get(Matrix.MSKEW_Y).toDouble() * get(Matrix.MSKEW_Y)).toFloat()
        }
    }

private val matrixValues = FloatArray(9)
