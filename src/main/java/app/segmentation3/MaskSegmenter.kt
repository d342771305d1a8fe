/*
 * Produces a segmentation mask for a bitmap and caches it as a PNG under the app cache, keyed by a
 * caller-given string. segment first looks for a cached mask. Otherwise it runs ImageSegmenter on
 * an io thread, emitting progress ticks while it works, and saves the mask it gets. Every outcome
 * goes to a BehaviorSubject on the main thread, so resultStream subscribers get the latest result
 * even if they subscribe late. A new segment call disposes the run before it.
 */
package app.segmentation3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import java.util.concurrent.TimeUnit
import net.branera.opencvlib.OpenCVLib
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import segmentation3.ImageSegmenter
import io.reactivex.disposables.Disposable

class MaskSegmenter(private val context: Context) {
    /**
     * Holds the latest result, which isSuccess reads and new subscribers receive first.
     */
    private val subject: BehaviorSubject<SegmentationResult> = BehaviorSubject.create()
    private var disposable: Disposable? = null

    // Ticks every 100 ms, at most 100 times
    val progressStream: Observable<Int>
        get() = Observable.interval(100L, TimeUnit.MILLISECONDS)
            .take(100L)
            .map { it.toInt() }

    val resultStream: Observable<SegmentationResult>
        get() = subject

    fun isSuccess(): Boolean {
        // False before any result, and while the latest value is a Progress or an Error.
        return subject.value is SegmentationResult.Success
    }

    /**
     * Decodes only the bounds first. Width or height of zero or less means the file is missing or
     * unreadable, which returns null. Otherwise an ALPHA_8 bitmap of that size (one byte per
     * pixel) is filled by OpenCVLib.
     */
    fun loadMaskBitmap(maskBitmapFileKey: String?): Bitmap? {
        val options: BitmapFactory.Options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }

        val maskFilePath: String = getMaskFilePath(maskBitmapFileKey)
        BitmapFactory.decodeFile(maskFilePath, options)
        val outWidth: Int = options.outWidth
        if (outWidth <= 0) {
            return null
        }
        val outHeight: Int = options.outHeight
        if (outHeight <= 0) {
            return null
        }
        val bitmap: Bitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ALPHA_8)
        OpenCVLib.readBitmapFromFile(maskFilePath, bitmap)
        return bitmap
    }

    fun getMaskFilePath(key: String?): String {
        // Example: key "abc" gives <cacheDir>/mask_spiral/abc.png. A null key becomes the text
        // "null" in the path.
        return context.cacheDir.path + File.separator + "mask_spiral" + File.separator + key + ".png"
    }

    fun saveMask(maskBitmap: Bitmap?, maskKey: String?) {
        val maskFilePath: String = getMaskFilePath(maskKey)
        val maskFile: File = File(maskFilePath)
        // Creates the mask_spiral directory before writing, since the save goes straight to the
        // full path.
        maskFile.parentFile?.mkdirs()
        OpenCVLib.saveBitmapToFile(maskFilePath, maskBitmap)
    }

    fun segment(bitmap: Bitmap?, maskBitmapFileKey: String) {
        // The emitter is serialized because progress ticks arrive from another io thread while
        // results come from this one.
        val msObservable: Observable<SegmentationResult> = Observable.create<SegmentationResult> { rawEmitter: ObservableEmitter<SegmentationResult> ->
            val emitter: ObservableEmitter<SegmentationResult> = rawEmitter.serialize()
            if (bitmap == null) {
                // A null bitmap becomes an Error result followed by completion, rather than a
                // thrown exception.
                emitter.onNext(SegmentationResult.Error(IllegalArgumentException("Segmentation Error. Given bitmap is null.")))
                emitter.onComplete()
                return@create
            }
            // A mask saved earlier under the same key is reused
            val bitmapFile: Bitmap? = loadMaskBitmap(maskBitmapFileKey)
            if (bitmapFile != null) {
                emitter.onNext(SegmentationResult.Success(bitmapFile))
                emitter.onComplete()
                return@create
            }
            // Progress ticks start only when there is no cached mask. They count 0 to 99 at 100 ms
            // each, regardless of real progress.
            val disposablePublishSubject: Disposable = progressStream.subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe {
                emitter.onNext(SegmentationResult.Progress(it))
            }
            try {
                val imageSegmenter: ImageSegmenter = ImageSegmenter(context.applicationContext)
                // use closes the segmenter after segment returns or throws.
                val segmentationResult: ImageSegmenter.MaskResult = imageSegmenter.use { it.segment(bitmap) }
                // Stops the ticks before the final result is emitted.
                if (!disposablePublishSubject.isDisposed) {
                    disposablePublishSubject.dispose()
                }
                if (segmentationResult.bitmap != null) {
                    // Saving here lets the next call with this key take the cached path.
                    saveMask(segmentationResult.bitmap, maskBitmapFileKey)
                    emitter.onNext(SegmentationResult.Success(segmentationResult.bitmap))
                } else {
                    emitter.onNext(SegmentationResult.Error(IllegalArgumentException("Segmentation Result Error. Result bitmap is null.")))
                }
            } catch (e: Exception) {
                emitter.onNext(SegmentationResult.Error(e))
            } finally {
                // Disposing again has no effect if the ticks were already stopped. It covers the
                // exception path.
                disposablePublishSubject.dispose()
                emitter.onComplete()
            }
        }
        // Disposing the previous run means only the latest call's results reach the subject.
        disposable?.dispose()
        disposable = msObservable
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { subject.onNext(it) }
    }
}
