package imageutil2

import android.graphics.Matrix
import kotlin.math.sqrt

val matrixValues: FloatArray = FloatArray(9)

/**
 * Scale factor computed from the matrix's x scale and y skew values.
 */
val Matrix.scale: Float
    get() {
        val arr = matrixValues
        getValues(arr)
        // For scale s and rotation θ these are s·cosθ and s·sinθ, so scale 2 rotated 90° gives
        // sqrt(0² + 2²) = 2.
        return sqrt(arr[Matrix.MSCALE_X] * arr[Matrix.MSCALE_X] + arr[Matrix.MSKEW_Y].toDouble() * arr[Matrix.MSKEW_Y]).toFloat()
    }
