/*
 * Converts segmentation results into MaskResult values. At construction it subscribes to the
 * segmenter's result stream on io threads and republishes each item as Success, Error or Idle
 * through a BehaviorSubject. saveMask starts a segmentation, and its output arrives later through
 * that stream. dispose ends the subscription and releases the segmenter.
 */
package app.mask

import android.content.Context
import android.graphics.Bitmap
import app.support.DisposableUtils
import app.segmentation.MaskSegmenter
import app.segmentation.SegmentationResult
import io.reactivex.subjects.BehaviorSubject
import net.branera.hdrlightlib.HdrLightHelper

class MaskPipeline(context: Context) {
    val repository = MaskSegmenter(context.applicationContext)
    val hdrHelper = HdrLightHelper(context)

    var disposable: io.reactivex.disposables.Disposable
    val resultSubject = BehaviorSubject.create<MaskResult>()

    init {
        val source = repository.observeResults()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.schedulers.Schedulers.io())
        // handleError receives only a terminal stream error; after it the subscription ends and
        // later segmentations publish nothing.
        disposable = source.subscribe(::handleResult, ::handleError)
    }

    fun dispose() {
        DisposableUtils.dispose(disposable)
        repository.releaseDisposable()
    }

    private fun handleResult(result: SegmentationResult) {
        when (result) {
            is SegmentationResult.Success -> handleSuccess(result)
            is SegmentationResult.Failure -> resultSubject.onNext(MaskResult.Error(result.throwable))
            is SegmentationResult.Progress -> resultSubject.onNext(MaskResult.Idle)
        }
    }

    private fun handleError(it: Throwable) {
        resultSubject.onNext(MaskResult.Error(it))
    }

    fun handleSuccess(result: SegmentationResult.Success) {
        // If either bitmap is null the result becomes an Error, and its message reports which of
        // the two was null.
        when {
            result.original != null && result.maskBitmap != null -> {
                // The HDR light effect is applied to a mutable ARGB_8888 copy, so result.original
                // itself stays unchanged.
                val original = result.original.copy(Bitmap.Config.ARGB_8888, true)
                hdrHelper.applyHdrLight(original, 34)
                // editedBitmap starts as null; it is a var so it can be set later.
                resultSubject.onNext(MaskResult.Success(original, result.maskBitmap, null, result.maskFilePath))
            }
            else -> resultSubject.onNext(MaskResult.Error(Throwable("original bitmap : (null) ${result.original == null} , segmentedBitmap : (null) ${result.maskBitmap == null}")))
        }
    }

    fun saveMask(bitmap: Bitmap?, maskBitmapFileKey: String) {
        repository.segment(bitmap, maskBitmapFileKey)
    }
}
