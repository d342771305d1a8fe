/*
 * Produces a bitmap from an image file, with its shorter side no larger than a requested size and
 * turned to match the file's EXIF orientation. decodeOrientedFile drives the flow.
 * decodeSampledFile reads only the bounds, asks calculateInSampleSize for a power-of-two step and
 * decodes at that reduced size. rotateBitmap then applies one Matrix that finishes the scaling and
 * rotates or mirrors.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import java.io.IOException
import kotlin.math.min

object ImageDecoder {

    // Largest power-of-two sample size that keeps both sides at or above the requested size
    fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int
    ): Int {
        val (originalHeight, originalWidth) = options.outHeight to options.outWidth
        var inSampleSize = 1

        // If neither side exceeds the request, the sample size stays 1 and the full image is
        // decoded.
        if (originalHeight > reqHeight || originalWidth > reqWidth) {
            val halfHeight: Int = originalHeight / 2
            val halfWidth: Int = originalWidth / 2
            // Testing halves stops the loop one step early, so both decoded sides stay at or above
            // the request: for 4000x3000 and 1000x1000 the halves are 2000 and 1500, at sample 2
            // the height test 750 >= 1000 fails, and 2 is returned, decoding 2000x1500.
            while (halfHeight / inSampleSize >= reqHeight &&
                    halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }

    // Decodes the file, scales its shorter side down to reqSize and applies the EXIF orientation
    fun decodeOrientedFile(path: String?, reqSize: Int): Bitmap? {

        if (path == null) return null

        return decodeSampledFile(path, reqSize)?.run {

            val size    = min(width, height)
            // The multiplier only ever shrinks: from 2000x1500 with reqSize 1000 it is 1000/1500,
            // about 0.667, giving about 1333x1000, while a bitmap already at or below reqSize
            // keeps scale 1.
            val mult    = if (size > reqSize) reqSize.toFloat() / size else 1f
            val orient  =
                try { ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED) }
                catch (e: IOException) {
                    e.printStackTrace()
                    ExifInterface.ORIENTATION_UNDEFINED
                }
            rotateBitmap(this, orient, mult)
        }
    }

    fun decodeSampledFile(path: String?, reqSize: Int): Bitmap? {

        val options = BitmapFactory.Options()
        // The first pass fills outWidth and outHeight without allocating pixels, so the sample
        // size is known before the real decode.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)

        options.inSampleSize = calculateInSampleSize(options, reqSize, reqSize)
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeFile(path, options)
    }


    // Returns null when the transformed bitmap could not be created
    fun rotateBitmap(bitmap: Bitmap, orientation: Int, multiplier: Float): Bitmap? {

        var tmp: Bitmap? = null
        try {

            val matrix = Matrix()

            // Every branch sets the scale first and then post-multiplies, so the bitmap is scaled
            // before it is rotated or mirrored.
            when (orientation) {
                ExifInterface.ORIENTATION_NORMAL -> {
                    matrix.setScale(multiplier, multiplier)
                }
                ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> {
                    matrix.setScale(multiplier, multiplier)
                    matrix.postScale(-1f, 1f)
                }
                ExifInterface.ORIENTATION_ROTATE_180 -> {
                    matrix.setScale(multiplier, multiplier)
                    matrix.postRotate(180f)
                }
                ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                    matrix.setScale(multiplier, multiplier)
                    matrix.postRotate(180f)
                    matrix.postScale(-1f, 1f)
                }
                ExifInterface.ORIENTATION_TRANSPOSE -> {
                    matrix.setScale(multiplier, multiplier)
                    matrix.postRotate(90f)
                    matrix.postScale(-1f, 1f)
                }
                ExifInterface.ORIENTATION_ROTATE_90 -> {
                    matrix.setScale(multiplier, multiplier)
                    matrix.postRotate(90f)
                }
                ExifInterface.ORIENTATION_TRANSVERSE -> {
                    matrix.setScale(multiplier, multiplier)
                    matrix.postRotate(-90f)
                    matrix.postScale(-1f, 1f)
                }
                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    matrix.setScale(multiplier, multiplier)
                    matrix.postRotate(-90f)
                }
                else -> {
                    matrix.setScale(multiplier, multiplier)
                }
            }

            try {
                // createBitmap can return the same instance when the matrix changes nothing, as
                // with scale 1 and normal orientation, and recycling it then would destroy the
                // result. Otherwise the input is recycled, so callers should keep only the
                // returned bitmap.
                tmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                if (tmp != bitmap) bitmap.recycle()
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return tmp

    }
}
