/*
 * Produces a foreground mask for a bitmap on an I/O thread and publishes progress, success or
 * error results on the main thread through a subject that replays its latest value. segment is the
 * entry point: it cancels any running job, and segmentBitmap then tries a mask PNG kept under the
 * app cache directory for the given key. Only when that file yields no size does it run the mask
 * segmenter and save the output for reuse. Mask bounds come from the border points OpenCVLib
 * returns for the mask, and dispose cancels the current job without completing the subject.
 */
package segment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Path
import android.graphics.RectF
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import java.util.concurrent.TimeUnit
import segmentation3.ImageSegmenter as MaskSegmenter
import net.branera.opencvlib.OpenCVLib
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import extensions.disposeSafely
import io.reactivex.disposables.Disposable

/**
 * Segments the given [Bitmap] and publishes a result containing the source bitmap and the foreground mask.
 */
class ImageSegmenter(val context: Context) {

    /**
     * Holds the latest result, so a subscriber that arrives after a job has finished still
     * receives it.
     */
    private val resultSubject: BehaviorSubject<SegmentationResult> = BehaviorSubject.create()
    /**
     * Subscription of the current segment job; it is replaced on each segment call.
     */
    private var segmentationDisposable: Disposable? = null

    // Bounds of the polygon described by the border points (x, y pairs) of the mask
    fun getSegmentationRect(bitmap: Bitmap?): RectF {
        val segmentationArea = RectF()
        if (bitmap == null) {
            return segmentationArea
        }
        val border = OpenCVLib.getSegmentationBorder(bitmap)
        // border holds flat x, y pairs; for example [0,0, 10,0, 10,5] traces a triangle whose
        // bounds are left 0, top 0, right 10, bottom 5. With fewer than two values the rect stays
        // all zero.
        if (border != null && border.size >= 2) {
            val path = Path()
            val startX = border[0]
            val startY = border[1]
            path.moveTo(startX.toFloat(), startY.toFloat())
            for (i in 2 until border.size step 2) {
                val x = border[i]
                val y = border[i + 1]
                path.lineTo(x.toFloat(), y.toFloat())
            }
            path.close()
            path.computeBounds(segmentationArea, false)
        }
        return segmentationArea
    }

    fun dispose() {
        disposeSafely(segmentationDisposable)
    }

    fun createProgressTicker(): Observable<Int> {
        // Emits 0 through 99, one value every 100 ms, and then completes, so the ticks follow
        // elapsed time (about ten seconds) rather than the segmenter's real progress.
        return Observable.interval(100L, TimeUnit.MILLISECONDS).take(100L).map { it.toInt() }
    }

    fun loadMaskBitmap(maskFileKey: String): Bitmap? {
        val options = BitmapFactory.Options()
        // Only the dimensions are decoded here, without allocating pixels; a zero width or height
        // is treated as no saved mask.
        options.inJustDecodeBounds = true
        val maskFilePath = getMaskFilePath(maskFileKey)
        BitmapFactory.decodeFile(maskFilePath, options)
        val width = options.outWidth
        if (width == 0) {
            return null
        }
        val height = options.outHeight
        if (height == 0) {
            return null
        }
        // An alpha-only bitmap of the file's size is allocated and then filled by OpenCVLib from
        // the same file.
        val emptyBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8)
        OpenCVLib.readBitmapFromFile(maskFilePath, emptyBitmap)
        return emptyBitmap
    }

    /**
     * Exposes the subject only as Observable, so this property offers no way to push results.
     */
    val resultSubjectPublic: Observable<SegmentationResult>
        get() = resultSubject

    /**
     * For example the key photo gives <cacheDir>/mask_drip/photo.png; the same key always maps to
     * the same file, which lets a later call reuse the saved mask.
     */
    fun getMaskFilePath(maskFileKey: String) =
        context.cacheDir.path + File.separator + "mask_drip" + File.separator + maskFileKey + ".png"

    fun saveMaskBitmap(maskBitmap: Bitmap?, maskFileKey: String) {
        val path = getMaskFilePath(maskFileKey)
        val file = File(path)
        // Creates the mask_drip folder if it is missing, before OpenCVLib writes the file.
        file.parentFile?.mkdirs()
        OpenCVLib.saveBitmapToFile(path, maskBitmap)
    }

    private fun segmentBitmap(bitmap: Bitmap?, maskFileKey: String, emitter: ObservableEmitter<SegmentationResult>) {
        if (bitmap == null) {
            val error: Throwable = IllegalArgumentException("Segmentation Error. Given bitmap is null.")
            emitter.onNext(SegmentationResult.Error(error))
            emitter.onComplete()
            return
        }
        // A mask saved earlier under this key skips segmentation entirely: no Progress ticks are
        // emitted, and the source bitmap also serves as resultBitmap.
        val savedMask = loadMaskBitmap(maskFileKey)
        if (savedMask != null) {
            val maskBitmap = savedMask
            val segmentationRect = getSegmentationRect(maskBitmap)
            val maskFilePath = getMaskFilePath(maskFileKey)
            emitter.onNext(
                SegmentationResult.Success(
                    sourceBitmap = bitmap,
                    maskBitmap = maskBitmap,
                    resultBitmap = bitmap,
                    segmentedBitmapRect = segmentationRect,
                    maskFilePath = maskFilePath
                )
            )
            emitter.onComplete()
            return
        }
        // The ticker runs on its own I/O thread while the segmenter blocks this one; both push
        // into the serialized emitter from segment, so their calls never overlap.
        val disposable = createProgressTicker()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe { progress: Int ->
                emitter.onNext(SegmentationResult.Progress(progress))
            }
        try {
            val result = MaskSegmenter(context.applicationContext)
                .segment(bitmap)
            // The ticker is disposed before the outcome is emitted, on the result path and on the
            // exception path alike.
            disposeSafely(disposable)
            if (result.bitmap == null) {
                var error: Throwable = IllegalArgumentException(
                    "Segmentation Result Error. Result bitmap is null."
                )
                emitter.onNext(SegmentationResult.Error(error))
            } else {
                // Saving under the key lets a later segment call with the same key load this mask
                // instead of segmenting again.
                saveMaskBitmap(result.bitmap, maskFileKey)
                val segmentationRect = getSegmentationRect(result.bitmap!!)
                val maskFilePath = getMaskFilePath(maskFileKey)
                emitter.onNext(
                    SegmentationResult.Success(
                        sourceBitmap = bitmap,
                        maskBitmap = result.bitmap!!,
                        resultBitmap = bitmap,
                        segmentedBitmapRect = segmentationRect,
                        maskFilePath = maskFilePath
                    )
                )
            }
        } catch (e: Exception) {
            disposeSafely(disposable)
            emitter.onNext(SegmentationResult.Error(e))
        } finally {
            // Completes the stream on every path through the try, including after an exception has
            // been turned into an Error result.
            emitter.onComplete()
        }
    }

    private fun publishResult(result: SegmentationResult) {
        resultSubject.onNext(result)
    }

    fun segment(bitmap: Bitmap?, maskFileKey: String) {
        // Nothing runs until the subscribe below; serialize lets the ticker thread and the
        // segmenting thread share one emitter.
        val segmentBitmapObservable = Observable.create<SegmentationResult> { emitter ->
            segmentBitmap(
                bitmap = bitmap,
                maskFileKey = maskFileKey,
                emitter = emitter.serialize()
            )
        }
        // A new call cancels the previous job first, so only the latest request keeps publishing,
        // while the subject still holds whatever the earlier job had already emitted.
        disposeSafely(segmentationDisposable)
        // Segmentation runs on an I/O thread, and every result, Progress included, is moved to the
        // main thread before it enters the subject.
        segmentationDisposable = segmentBitmapObservable
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { publishResult(it) }
    }
}
