/*
 * Computes a portrait segmentation mask for a bitmap and publishes progress, success or failure to
 * a shared BehaviorSubject, which callers watch through observeResults. Each segment call disposes
 * the previous run, then runs runSegmentation on the io scheduler and delivers results on the main
 * thread. Masks are cached as PNG files under the cache directory, keyed by maskBitmapFileKey, so
 * a later call with the same key loads the file instead of segmenting again. A success carries the
 * mask, the bounds of the border OpenCVLib finds in it, and the cache path.
 */
package app.segmentation2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Path
import android.graphics.RectF
import segmentation3.ImageSegmenter
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import java.util.concurrent.TimeUnit
import net.branera.opencvlib.OpenCVLib

class PortraitSegmenter(val context: Context) {

    /**
     * Holds the current segment subscription so that the next call can cancel it, after which that
     * run's results stop reaching the subject.
     */
    private var maskDisposable: Disposable? = null
    /**
     * A BehaviorSubject replays the latest result to each new observer, so a screen that
     * subscribes late still sees the last progress value or outcome.
     */
    private val subject: BehaviorSubject<SegmentationResult> = BehaviorSubject.create()

    /**
     * Turns the border points into a closed path and returns its bounding box. For a 200x100
     * bitmap with no border found, the fallback gives RectF(0, 0, 200, 100).
     */
    private fun getBorderBounds(bitmap: Bitmap): RectF {
        val borderPath = Path()
        val borderBounds = RectF()
        // Border comes as flat x,y pairs; fall back to the full bitmap rectangle.
        val border = (OpenCVLib.getSegmentationBorder(bitmap) ?: intArrayOf(
            0, 0,
            bitmap.width, 0,
            bitmap.width, bitmap.height,
            0, bitmap.height
        ))
        borderPath.moveTo(border[0].toFloat(), border[1].toFloat())
        // Starts at index 2 because moveTo already used the first pair, then reads each later pair
        // as (i, i + 1).
        for (i in 2 until border.size step 2) {
            borderPath.lineTo(border[i].toFloat(), border[i + 1].toFloat())
        }
        borderPath.close()
        borderPath.computeBounds(borderBounds, false)
        return borderBounds
    }

    // Progress ticks emitted while the segmentation is running.
    private fun createTicker(): Observable<Int> {
        // Emits 0 through 99, one value every 100 ms, so the ticker runs out after about ten
        // seconds whether or not segmentation has finished.
        return Observable.interval(100L, TimeUnit.MILLISECONDS)
            .take(100L)
            .map { (it).toInt() }
    }

    private fun runSegmentation(
        bitmap: Bitmap?,
        segmenter: PortraitSegmenter,
        maskBitmapFileKey: String,
        emitter: ObservableEmitter<SegmentationResult>
    ) {
        // A null input yields one failure and completes without touching the cache.
        if (bitmap == null) {
            emitter.onNext(
                SegmentationResult.SegmentationFailure(
                    IllegalArgumentException("Segmentation Error. Given bitmap is null.")
                )
            )
            emitter.onComplete()
            return
        }

        // A cached mask for this key skips the segmenter entirely, and no progress ticks are
        // emitted in that case.
        val maskBitmap = segmenter.loadMaskBitmap(maskBitmapFileKey)
        if (maskBitmap != null) {
            emitter.onNext(
                SegmentationResult.SegmentationSuccess(
                    maskBitmap,
                    segmenter.getBorderBounds(maskBitmap),
                    segmenter.getMaskPath(maskBitmapFileKey)
                )
            )
            emitter.onComplete()
            return
        }

        // Ticks go straight to the serialized emitter, so progress values come from the ticker's
        // thread while the result comes from this one.
        var progressDisposable =
            segmenter.createTicker()
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { progress ->
                        emitter.onNext(SegmentationResult.SegmentationProgress(progress))
                    }
                )
        try {
            val portraitSegmentation = ImageSegmenter(context.applicationContext)
            // use closes the segmenter whether segment returns or throws.
            val result = portraitSegmentation.use { it.segment(bitmap) }
            // Stops the ticks before the outcome is emitted, so no progress value follows a result
            // on this path.
            if (!progressDisposable.isDisposed) {
                progressDisposable.dispose()
            }
            if (result.bitmap == null) {
                emitter.onNext(
                    SegmentationResult.SegmentationFailure(
                        IllegalArgumentException(
                            "Segmentation Result Error. Result bitmap is null."
                        )
                    )
                )
            } else {
                // The mask is written to its cache path before success is emitted, which lets a
                // later call with the same key take the cached branch.
                segmenter.saveMask(result.bitmap, maskBitmapFileKey)
                emitter.onNext(
                    SegmentationResult.SegmentationSuccess(
                        result.bitmap,
                        segmenter.getBorderBounds(result.bitmap),
                        segmenter.getMaskPath(maskBitmapFileKey)
                    )
                )
            }
        } catch (throwable: Exception) {
            emitter.onNext(SegmentationResult.SegmentationFailure(throwable))
        } finally {
            // Runs on every path, including exceptions, so the ticker does not outlive the run and
            // the stream always completes.
            progressDisposable.dispose()
            emitter.onComplete()
        }
    }

    private fun getMaskPath(maskBitmapFileKey: String): String {
        return "${context.cacheDir.path}${File.separator}mask_portrait${File.separator}$maskBitmapFileKey.png"
    }

    private fun loadMaskBitmap(maskBitmapFileKey: String): Bitmap? {
        // This decode reads bounds only. A missing or unreadable file leaves the sizes at 0 or
        // -1, which counts as no cached mask.
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        val maskPath = getMaskPath(maskBitmapFileKey)
        BitmapFactory.decodeFile(maskPath, options)
        val width = options.outWidth
        val height = options.outHeight
        if (width > 0 && height > 0) {
            val maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8)
            OpenCVLib.readBitmapFromFile(maskPath, maskBitmap)
            return maskBitmap
        }
        return null
    }

    private fun saveMask(bitmap: Bitmap, maskBitmapFileKey: String) {
        val maskPath = getMaskPath(maskBitmapFileKey)
        val fileMask = File(maskPath)
        // Creates the mask_portrait directory under the cache directory when the mask is first
        // saved.
        if (fileMask.parentFile != null) fileMask.parentFile!!.mkdirs()
        OpenCVLib.saveBitmapToFile(maskPath, bitmap)
    }

    fun observeResults(): Observable<SegmentationResult> {
        return subject
    }

    /**
     * Passes this instance as segmenter for runSegmentation's helper calls. serialize keeps onNext
     * calls from the ticker thread and the worker thread from overlapping.
     */
    fun segment(bitmap: Bitmap?, maskBitmapFileKey: String) {
        val segmenter = this
        // Disposing the previous run drops any results it would still emit, so only the newest
        // call feeds the subject.
        maskDisposable?.dispose()
        Observable.create<SegmentationResult> { emitter ->
            runSegmentation(bitmap, segmenter, maskBitmapFileKey, emitter.serialize())
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result -> subject.onNext(result) }
            ).also { maskDisposable = it }
    }
}
