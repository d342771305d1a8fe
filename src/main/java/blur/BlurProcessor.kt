package blur

import android.graphics.Bitmap
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Blurs a photo for use as its own background. The photo is first scaled down to at most
 * WORK_SIZE pixels on its longer side (the background is drawn scaled up, so detail is not
 * needed), then blurred off the main thread with three box blur passes, which come close to a
 * gaussian blur. The result arrives on the main thread; a newer request cancels an older one.
 */
class BlurProcessor {

    private var source: Bitmap? = null
    private var scaledSource: Bitmap? = null
    private var pending: Disposable? = null
    private var resets = 0

    /**
     * Blurs bitmap with the given radius (in pixels of the scaled-down copy; 0 gives the copy
     * unblurred). sourceChanged drops the scaled copy kept from an earlier photo. onBlurred, when
     * given, receives the blurred bitmap, or null if blurring failed.
     */
    fun blur(bitmap: Bitmap, radius: Int, sourceChanged: Boolean, onBlurred: ((Bitmap?) -> Unit)? = null) {
        pending?.dispose()
        if (sourceChanged || source !== bitmap) synchronized(this) {
            source = bitmap
            scaledSource = null
            resets++
        }
        pending = Single.fromCallable { blurNow(bitmap, radius) }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { blurred -> onBlurred?.invoke(blurred) },
                { onBlurred?.invoke(null) }
            )
    }

    private fun blurNow(bitmap: Bitmap, radius: Int): Bitmap {
        val (generation, cached) = synchronized(this) { resets to scaledSource }
        val scaled = cached?.takeIf { !it.isRecycled } ?: scaleDown(bitmap).also { copy ->
            synchronized(this) { if (resets == generation) scaledSource = copy }
        }
        val width = scaled.width
        val height = scaled.height
        val pixels = IntArray(width * height)
        scaled.getPixels(pixels, 0, width, 0, 0, width, height)
        if (radius > 0) {
            val buffer = IntArray(pixels.size)
            repeat(PASSES) {
                boxBlurHorizontal(pixels, buffer, width, height, radius)
                boxBlurVertical(buffer, pixels, width, height, radius)
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }

    private fun scaleDown(bitmap: Bitmap): Bitmap {
        val longer = max(bitmap.width, bitmap.height)
        if (longer <= WORK_SIZE) return bitmap.copy(Bitmap.Config.ARGB_8888, false)
        val factor = WORK_SIZE.toFloat() / longer
        return Bitmap.createScaledBitmap(
            bitmap,
            max(1, (bitmap.width * factor).roundToInt()),
            max(1, (bitmap.height * factor).roundToInt()),
            true
        )
    }

    // Each output pixel is the mean of the 2 * radius + 1 pixels around it in its row, edges
    // clamped.
    private fun boxBlurHorizontal(src: IntArray, dst: IntArray, width: Int, height: Int, radius: Int) {
        for (y in 0 until height) {
            val row = y * width
            for (x in 0 until width) {
                var a = 0; var r = 0; var g = 0; var b = 0
                for (k in -radius..radius) {
                    val c = src[row + min(width - 1, max(0, x + k))]
                    a += c ushr 24; r += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff
                }
                dst[row + x] = pack(a, r, g, b, 2 * radius + 1)
            }
        }
    }

    private fun boxBlurVertical(src: IntArray, dst: IntArray, width: Int, height: Int, radius: Int) {
        for (x in 0 until width) {
            for (y in 0 until height) {
                var a = 0; var r = 0; var g = 0; var b = 0
                for (k in -radius..radius) {
                    val c = src[min(height - 1, max(0, y + k)) * width + x]
                    a += c ushr 24; r += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff
                }
                dst[y * width + x] = pack(a, r, g, b, 2 * radius + 1)
            }
        }
    }

    private fun pack(a: Int, r: Int, g: Int, b: Int, count: Int): Int =
        ((a / count) shl 24) or ((r / count) shl 16) or ((g / count) shl 8) or (b / count)

    private companion object {
        const val WORK_SIZE = 300
        const val PASSES = 3
    }
}
