/*
 * Produces a small bitmap for an image or video file as an RxJava Single. The decode runs inside
 * Single.create, so it happens when subscribed, on whatever scheduler the subscriber uses. The
 * bitmap is wrapped in ThumbnailResult because a Single cannot emit null, and a failed or
 * unsupported decode gives a null bitmap.
 */
package app.res

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.provider.MediaStore

import net.branera.imagesharelib.MimeType

import io.reactivex.Single

class ThumbnailGenerator {

    fun createThumbnail(filePath: String, size: Int, mimeType: MimeType): Single<ThumbnailResult> {
        return Single.create { emitter ->
            emitter.onSuccess(ThumbnailResult(decodeThumbnail(filePath, size, mimeType)))
        }
    }

    private fun decodeThumbnail(filePath: String, size: Int, type: MimeType): Bitmap? {
        return when (type) {
            MimeType.IMAGE -> {
                // Pass one reads only the dimensions into options, without allocating pixels.
                val options = BitmapFactory.Options().apply {
                    inJustDecodeBounds = true
                }
                BitmapFactory.decodeFile(filePath, options)
                // The sample factor must be set and inJustDecodeBounds cleared before the second
                // decode, or no bitmap is returned.
                options.inSampleSize = calculateInSampleSize(options, size, size)
                options.inJustDecodeBounds = false
                BitmapFactory.decodeFile(filePath, options)
            }
            // Video frames come from ThumbnailUtils at MINI_KIND size. The size argument is
            // ignored here.
            MimeType.VIDEO -> {
                ThumbnailUtils.createVideoThumbnail(filePath, MediaStore.Images.Thumbnails.MINI_KIND)
            }
            else -> null
        }
    }

    /**
     * Returns the largest power of two that keeps both halved dimensions at or above the target.
     * For example, a 4000×3000 image with a target of 500 steps through 1 and 2 to 4, because
     * 1500/4 = 375 < 500 stops the loop. The decode is then about 1000×750. Images already within
     * the target get 1.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val (height: Int, width: Int) = options.run { outHeight to outWidth }
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {

            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }

}
