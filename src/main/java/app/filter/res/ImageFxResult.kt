/*
 * Holds one effect result: a bitmap, an alpha, an effect id and matrix values. equals, hashCode
 * and toString are written by hand so that the FloatArray is compared, hashed and printed by
 * content.
 */
package app.filter.res

import android.graphics.Bitmap

class ImageFxResult(
    val bitmap: Bitmap?,
    val alpha: Int,
    var fxId: String,
    val matrixValues: FloatArray
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageFxResult) return false

        if (bitmap != other.bitmap) return false
        if (alpha != other.alpha) return false
        if (fxId != other.fxId) return false
        if (!matrixValues.contentEquals(other.matrixValues)) return false

        return true
    }

    override fun hashCode(): Int {
        // A null bitmap adds 0, which agrees with equals, where two null bitmaps match.
        var result = bitmap?.hashCode() ?: 0
        result = 31 * result + alpha
        result = 31 * result + fxId.hashCode()
        result = 31 * result + matrixValues.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "ImageFxResultData(bitmap=$bitmap, alpha=$alpha, fxId=$fxId, matrixValues=${matrixValues.contentToString()})"
    }

}
