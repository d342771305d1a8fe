/*
 * Produces a segmentation mask for a bitmap and publishes progress, success or failure through one
 * subject that observeResults exposes. segment runs segmentInBackground on the io scheduler and
 * forwards its events to the subject on the main thread. A mask already saved in the cache under
 * the same key is reused. Otherwise ImageSegmenter computes it while a 100 ms tick emits Progress
 * values, and the result is written to the cache for later calls. releaseDisposable ends the
 * current run.
 */
package app.segmentation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import segmentation3.ImageSegmenter
import app.support.DisposableUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import net.branera.opencvlib.OpenCVLib
import java.io.File
import java.util.concurrent.TimeUnit

class MaskSegmenter(val context: Context) {

    /**
     * Subscription of the current run; each call to segment replaces it.
     */
    private var disposable: Disposable? = null
    /**
     * A PublishSubject gives subscribers only the events sent after they subscribe, so
     * observeResults must be subscribed before segment is called to see the whole run.
     */
    private val subject: PublishSubject<SegmentationResult> = PublishSubject.create()

    fun releaseDisposable() {
        DisposableUtils.dispose(disposable)
    }

    /**
     * Emits 0 to 99, one every 100 ms, so a run sends at most 100 Progress values over about 10
     * seconds.
     */
    fun observeTick(): Observable<Int> = Observable.interval(100, TimeUnit.MILLISECONDS).take(100).map { it.toInt() }

    private fun loadMaskBitmap(maskBitmapFileKey: String): Bitmap? {
        val options = BitmapFactory.Options()
        // Only the size is read first. A missing or unreadable file leaves the size at 0 or -1, and
        // null is returned.
        options.inJustDecodeBounds = true
        val maskBitmapFilePath = buildMaskPath(maskBitmapFileKey)
        BitmapFactory.decodeFile(maskBitmapFilePath, options)

        if (options.outWidth > 0 && options.outHeight > 0) {
            // The empty ALPHA_8 bitmap is sized from the decoded bounds and is passed with the
            // same path to OpenCVLib.readBitmapFromFile.
            val bitmap = Bitmap.createBitmap(
                    options.outWidth,
                    options.outHeight,
                    Bitmap.Config.ALPHA_8
            )
            OpenCVLib.readBitmapFromFile(maskBitmapFilePath, bitmap)
            return bitmap
        }
        return null
    }

    fun observeResults(): Observable<SegmentationResult> = subject

    private fun buildMaskPath(maskBitmapFileKey: String): String {
        // For the key "a1" this gives <cacheDir>/mask_duo_tone/a1.png. Saving and loading both
        // build the path here, so a mask saved under a key is found by later loads with that key.
        return context.cacheDir.path + File.separator + "mask_duo_tone" + File.separator + maskBitmapFileKey + "" +
                ".png"
    }

    private fun saveMask(maskBitmap: Bitmap, maskBitmapFileKey: String) {
        val maskBitmapPath = buildMaskPath(maskBitmapFileKey)
        val file = File(maskBitmapPath)
        // mkdirs creates the mask_duo_tone folder on the first save and does nothing if it already
        // exists.
        if (file.parentFile != null) {
            file.parentFile.mkdirs()
        }
        OpenCVLib.saveBitmapToFile(maskBitmapPath, maskBitmap)
    }

    fun segment(bitmap: Bitmap?, maskBitmapFileKey: String) {
        val single = Observable.create<SegmentationResult> {
            // serialize() orders onNext calls that come from both the tick thread and this thread,
            // since an Rx emitter must be called by one caller at a time.
            segmentInBackground(bitmap, maskBitmapFileKey, it.serialize())
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        // The previous run is disposed first, so only the newest call feeds the subject and the
        // rest of an earlier run's events are dropped.
        DisposableUtils.dispose(disposable)
        disposable = single.subscribe {
            emitEvent(it)
        }
    }

    fun segmentInBackground(bitmap: Bitmap?, maskBitmapFileKey: String, emitter: ObservableEmitter<SegmentationResult>) {

        // Given bitmap is null
        if (bitmap == null) {
            emitter.onNext(SegmentationResult.Failure(IllegalArgumentException("Segmentation Error. Given" +
                    " bitmap is null.")))
            emitter.onComplete()
            return
        }

        // Mask bitmap was once segmented
        val loadMaskBitmap: Bitmap? = loadMaskBitmap(maskBitmapFileKey)
        if (loadMaskBitmap != null) {
            val maskPath = buildMaskPath(maskBitmapFileKey)
            emitter.onNext(SegmentationResult.Success(bitmap, loadMaskBitmap, maskPath))
            emitter.onComplete()
            return
        }

        // Progress runs on its own io thread because the segment call below blocks this one.
        val tickDisposable = observeTick().subscribeOn(Schedulers.io()).subscribe {
            emitProgress(emitter, it)
        }

        try {
            val appContext: Context = context.applicationContext
            // use closes the segmenter after segment returns or throws.
            val segmentedResult = ImageSegmenter(appContext).use { it.segment(bitmap) }
            // Disposing here keeps any Progress from following the result; the finally block
            // disposes again to cover the failure path.
            DisposableUtils.dispose(tickDisposable)

            val segmentedBitmap = segmentedResult.bitmap
            if (segmentedBitmap == null) {
                emitter.onNext(SegmentationResult.Failure(IllegalArgumentException("Segmentation Result Error. " +
                        "Result bitmap is null.")))
            } else {
                saveMask(segmentedBitmap, maskBitmapFileKey)
                val maskPath = buildMaskPath(maskBitmapFileKey)
                // Success carries the original input bitmap, the new mask and its cache path.
                emitter.onNext(SegmentationResult.Success(bitmap, segmentedBitmap, maskPath))
            }

        } catch (e: Exception) {
            // Errors from segmenting or saving are sent as Failure values rather than as stream
            // errors, so the subject keeps working for the next call.
            emitter.onNext(SegmentationResult.Failure(e))
        } finally {
            DisposableUtils.dispose(tickDisposable)
            emitter.onComplete()
        }
    }

    private fun emitProgress(emitter: ObservableEmitter<SegmentationResult>, progress: Int) {
        emitter.onNext(SegmentationResult.Progress(progress))
    }

    private fun emitEvent(event: SegmentationResult) {
        subject.onNext(event)
    }

}
