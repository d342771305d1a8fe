package app.segmentation3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import io.reactivex.subjects.a_2
import java.io.File
import java.util.concurrent.TimeUnit
import net.branera.opencvlib.OpenCVLib
import qa.n_2
import qa.o_2
import segmentation3.ImageSegmenter
import app.disposable.b_2

/**
 * Each key's mask is cached as a PNG in the cache directory. All results reach callers through one
 * shared subject.
 */
class MaskSegmenter(private val context: Context) {
    private val subject: a_2<SegmentationResult> = a_2.q0()
    private var disposable: b_2? = null

    // Ticks every 100 ms, at most 100 times
    val progressStream: n_2<Int>
        get() = n_2.P(100L, TimeUnit.MILLISECONDS)
            .g0(100L)
            .R { it.toInt() }

    fun getResultStream(): n_2<SegmentationResult> {
        return subject
    }

    fun isSuccess(): Boolean {
        return subject.r0() is SegmentationResult.Success
    }

    /**
     * Only the bounds are decoded first. A missing or unreadable file gives a zero size and null,
     * before an 8-bit alpha bitmap is allocated.
     */
    fun loadMaskBitmap(maskBitmapFileKey: String?): Bitmap? {
        val options: BitmapFactory.Options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }

        val maskFilePath: String = getMaskFilePath(maskBitmapFileKey)
        BitmapFactory.decodeFile(maskFilePath, options)
        val outWidth: Int = options.outWidth
        if (outWidth == 0) {
            return null
        }
        val outHeight: Int = options.outHeight
        if (outHeight == 0) {
            return null
        }
        val bitmap: Bitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ALPHA_8)
        OpenCVLib.readBitmapFromFile(maskFilePath, bitmap)
        return bitmap
    }

    /**
     * A null key becomes "null.png", so every null key shares one file.
     */
    fun getMaskFilePath(key: String?): String {
        return context.cacheDir.path + File.separator + "mask_spiral" + File.separator + key + ".png"
    }

    fun saveMask(maskBitmap: Bitmap?, maskKey: String?) {
        val maskFilePath: String = getMaskFilePath(maskKey)
        val maskFile: File = File(maskFilePath)
        // The folder must exist before the mask file is written into it.
        maskFile.parentFile?.mkdirs()
        OpenCVLib.saveBitmapToFile(maskFilePath, maskBitmap)
    }

    fun segment(bitmap: Bitmap?, maskBitmapFileKey: String) {
        val msObservable: n_2<SegmentationResult> = n_2.q<SegmentationResult> { emitter: o_2<SegmentationResult> ->
            if (bitmap == null) {
                emitter.c(SegmentationResult.Error(IllegalArgumentException("Segmentation Error. Given bitmap is null.")))
                emitter.onComplete()
                return@q
            }
            // A mask saved earlier under the same key is reused
            val bitmapFile: Bitmap? = loadMaskBitmap(maskBitmapFileKey)
            if (bitmapFile != null) {
                emitter.c(SegmentationResult.Success(bitmapFile))
                emitter.onComplete()
                return@q
            }
            // Progress values count timer ticks, not work done by the segmenter.
            val disposablePublishSubject: b_2 = progressStream.f0(db.a_2.c()).b0 {
                emitter.c(SegmentationResult.Progress(it))
            }
            try {
                val imageSegmenter: ImageSegmenter = ImageSegmenter(context.applicationContext)
                val segmentationResult: ImageSegmenter.MaskResult = imageSegmenter.segment(bitmap)
                if (!disposablePublishSubject.b()) {
                    disposablePublishSubject.dispose()
                }
                // Only a non-null mask is saved, so a later call with the same key reuses it.
                if (segmentationResult.maskBitmap != null) {
                    saveMask(segmentationResult.maskBitmap, maskBitmapFileKey)
                    emitter.c(SegmentationResult.Success(segmentationResult.maskBitmap))
                } else {
                    emitter.c(SegmentationResult.Error(IllegalArgumentException("Segmentation Result Error. Result bitmap is null.")))
                }
            } catch (e: Exception) {
                emitter.c(SegmentationResult.Error(e))
            } finally {
                // Completes on every path, including after an Error.
                emitter.onComplete()
            }
        }
        disposable = msObservable
            .f0(db.a_2.c())
            .S(sa.a_2.a())
            .b0 { subject.c(it) }
    }
}
