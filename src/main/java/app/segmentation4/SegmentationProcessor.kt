/*
 * Produces segmentation masks for bitmaps and publishes progress and outcomes on a shared
 * BehaviorSubject. segment first looks for a mask saved earlier under the given key in the cache
 * directory. If none is found, it runs ImageSegmenter while a timed progress stream ticks, then
 * saves the new mask under that key. In both cases it computes the bounding rectangle of the mask
 * border through OpenCVLib. The work runs on an io thread, and results reach the subject on the
 * main thread, where results subscribers read them.
 */
package app.segmentation4

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Path
import android.graphics.RectF
import segmentation3.ImageSegmenter
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import java.util.concurrent.TimeUnit
import net.branera.opencvlib.OpenCVLib
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import helpers.DisposableHelper

class SegmentationProcessor(private val context: Context) {
    /**
     * Subscription of the running segment call; replaced on each call and released by dispose.
     */
    private var disposable: Disposable? = null
    private val maskSubject: BehaviorSubject<SegmentationResult> = BehaviorSubject.create()

    /**
     * Returns an all-zero RectF for a null mask or for a border of two values or fewer.
     */
    fun getBorderBounds(imageMaskBitmap: Bitmap?): RectF {
        val rect = RectF()
        if (imageMaskBitmap == null) {
            return rect
        }
        // The border comes as flat x,y pairs. For example, [10,20,30,20,30,40] traces (10,20) to
        // (30,20) to (30,40), closes the path, and gives bounds left 10, top 20, right 30, bottom
        // 40.
        val borderArray = OpenCVLib.getSegmentationBorder(imageMaskBitmap)
        val path = Path()
        if (borderArray != null && borderArray.size > 2) {
            path.moveTo(borderArray[0].toFloat(), borderArray[1].toFloat())
            val from = 2
            val to = borderArray.size
            val step = 2
            for (index in from until to step step) {
                val x = borderArray[index].toFloat()
                val y = borderArray[index + 1].toFloat()
                path.lineTo(x, y)
            }
            path.close()
            // With exact false the bounds come from the path's points, which for these straight
            // segments is the polygon's bounding box.
            path.computeBounds(rect, false)
        }
        return rect
    }

    @Suppress("unused")
    fun dispose() {
        DisposableHelper.dispose(disposable)
    }

    /**
     * Emits 0 through 99, one value every 100 ms, then completes after about ten seconds. It is a
     * timer and not a measure of segmentation work.
     */
    fun createProgressStream(): Observable<Int> {
        val intervalMs = 100L
        return Observable.interval(intervalMs, TimeUnit.MILLISECONDS)
            .take(100L)
            .map { it.toInt() }
    }

    /**
     * A bounds-only decode reads the size without allocating pixels. Zero or negative width or height means
     * there is no readable mask at this path, so null is returned.
     */
    fun loadMaskBitmap(maskBitmapFileKey: String): Bitmap? {
        val bitmap = null
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        val filepath = getMaskFilePath(maskBitmapFileKey)
        BitmapFactory.decodeFile(filepath, options)
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return bitmap
        }
        // Allocates one byte per pixel at the decoded size, which OpenCVLib then fills from the
        // file.
        val maskBitmap = Bitmap.createBitmap(options.outWidth, options.outHeight, Bitmap.Config.ALPHA_8)
        OpenCVLib.readBitmapFromFile(filepath, maskBitmap)
        return maskBitmap
    }

    fun getMaskFilePath(maskBitmapFileKey: String): String {
        // Load, save and segment all derive the path here, so they agree. For example, key abc
        // maps to cacheDir/mask_image_poster/abc.png.
        return context.cacheDir.path + File.separator + "mask_image_poster" + File.separator + maskBitmapFileKey + ".png"
    }

    fun saveMaskBitmap(bitmap: Bitmap?, maskBitmapFileKey: String) {
        val maskFilePath = getMaskFilePath(maskBitmapFileKey)
        val file = File(maskFilePath)
        // mkdirs creates the mask folder on the first save.
        if (file.parentFile != null) {
            file.parentFile?.mkdirs()
        }
        OpenCVLib.saveBitmapToFile(maskFilePath, bitmap)
    }

    /**
     * A subscriber first receives the latest result, so a poster item loaded after segmentation
     * finished still gets the Success it combines with.
     */
    val results: Observable<SegmentationResult> get() = maskSubject

    fun segment(bitmap: Bitmap?, maskBitmapFileKey: String) {
        // Cancels any earlier run so only the latest call feeds the subject.
        DisposableHelper.dispose(disposable)
        disposable = Observable.create<SegmentationResult> { sourceEmitter ->
            val emitter = sourceEmitter.serialize()
            if (bitmap != null) {
                // Reuse a previously saved mask when there is one
                val maskBitmap = loadMaskBitmap(maskBitmapFileKey)
                // A cached mask gives Success at once, with no segmenter run and no Progress.
                if (maskBitmap != null) {
                    val segmentedRect = getBorderBounds(maskBitmap)
                    val maskBitmapPath = getMaskFilePath(maskBitmapFileKey)
                    emitter.onNext(
                        SegmentationResult.Success(
                            maskBitmap = maskBitmap,
                            segmentedBitmap = null,
                            originalBitmap = bitmap,
                            segmentedBitmapRect = segmentedRect,
                            maskFilePath = maskBitmapPath
                        )
                    )
                    emitter.onComplete()
                } else {
                    val progressDisposable = createProgressStream()
                        .subscribeOn(Schedulers.io())
                        .subscribe { progress ->
                            emitter.onNext(SegmentationResult.Progress(progress))
                        }
                    // Registering the ticks with the emitter stops them if the downstream is
                    // disposed during segmentation.
                    emitter.setDisposable(progressDisposable)
                    try {
                        // ImageSegmenter.segment runs synchronously on this io thread while the
                        // ticks continue.
                        val segmentationResult = ImageSegmenter(context.applicationContext)
                            .segment(bitmap)
                        // Ticking stops before the final result, so no Progress follows it.
                        DisposableHelper.dispose(progressDisposable)
                        if (segmentationResult.bitmap == null) {
                            emitter.onNext(SegmentationResult.Failure(IllegalArgumentException("Segmentation Result Error. Result bitmap is null.")))
                        } else {
                            // The mask is written before Success, so a later call with the same
                            // key takes the cached branch.
                            saveMaskBitmap(segmentationResult.bitmap, maskBitmapFileKey)
                            val maskBitmap = segmentationResult.bitmap!!
                            val segmentedBitmap = segmentationResult.bitmap!!
                            val originalBitmap = bitmap // keeping original
                            val segmentedRect = getBorderBounds(segmentedBitmap)
                            val maskBitmapPath = getMaskFilePath(maskBitmapFileKey)
                            emitter.onNext(
                                SegmentationResult.Success(
                                    maskBitmap = maskBitmap,
                                    segmentedBitmap = null,
                                    originalBitmap = originalBitmap,
                                    segmentedBitmapRect = segmentedRect,
                                    maskFilePath = maskBitmapPath
                                )
                            )
                        }
                    } catch (exception: Exception) {
                        emitter.onNext(SegmentationResult.Failure(exception))
                    } finally {
                        // Completes after Success, after a null result and after an exception
                        // alike.
                        emitter.onComplete()
                    }
                }
            } else {
                // A null input is reported as Failure instead of being thrown.
                emitter.onNext(SegmentationResult.Failure(IllegalArgumentException("Segmentation Error. Given bitmap is null.")))
                emitter.onComplete()
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { segmentationTaskResult ->
                maskSubject.onNext(segmentationTaskResult)
            }
    }
}
