/*
 * Applies one GPU colour filter, either a tone curve or a lookup table, to a held bitmap and
 * reports the outcome as a stream of LoadResult values. setBitmap must be called first.
 * Subscribing to createObservable then runs emitFilteredBitmap, which checks the bitmap, picks one
 * filter, installs it on the shared GPUImage and reads back the filtered bitmap. While that runs,
 * an interval stream on the io scheduler pushes LoadRunning ticks into the same emitter. From the
 * moment that ticker starts, every emit is wrapped in synchronized(emitter), and the ticker is
 * disposed before the final result is sent.
 */
package app.filter.gpu

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import bitmaputil.loadBitmapFromAsset
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter
import jp.co.cyberagent.android.gpuimage.GPUImage
import net.branera.imageposterlib.japper.BaseData
import net.branera.imagedriplib.view.main.model.Origin
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import helpers.DisposableHelper
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.util.concurrent.TimeUnit

class GpuImageLoader(private val appContext: Context) {
    private var bitmap: Bitmap? = null
    /**
     * A single GPUImage is kept per loader and changed by setBitmap and the apply methods, so the
     * order of calls on one loader decides which image and filter are rendered.
     */
    private val gpuImage = GPUImage(appContext.applicationContext)

    // Ticks every 25 ms, at most 100 times, to report progress while a filter is applied.
    fun createProgressObservable(): Observable<Int> {
        // interval counts up from 0, so progress runs from 0 to 99 over about 2.5 s and then
        // stops, even if filtering is still running.
        return Observable.interval(25, TimeUnit.MILLISECONDS).take(100)
            .map { it.toInt() }
    }

    fun createObservable(baseData: BaseData): Observable<LoadResult> {
        // Nothing runs until subscription, and the work runs on whatever scheduler the caller
        // subscribes on.
        return Observable.create { emitter ->
            emitFilteredBitmap(
                this,
                baseData,
                emitter
            )
        }
    }

    /**
     * The stored bitmap is what emitFilteredBitmap checks for null or recycled, and GPUImage gets
     * the same bitmap as its input.
     */
    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        gpuImage.setImage(bitmap)
    }

    /**
     * An ASSET origin loads the table from an asset path and a REMOTE origin loads it from a file
     * path. Any other origin, or a null path, still installs a lookup filter with no table set.
     */
    fun applyLutFilter(origin: Origin, lutFilePath: String?, lutRemoteFilePath: String?) {
        val imageSource = GPUImageLookupFilter()
        when (origin) {
            Origin.ASSET -> if (lutFilePath != null) {
                val loadedBitmap = appContext.assets.loadBitmapFromAsset(lutFilePath)
                imageSource.setBitmap(loadedBitmap)
            }

            Origin.REMOTE -> {
                if (lutRemoteFilePath != null) {
                    // decodeFile returns null when the file can't be decoded, and that null is
                    // passed on to the filter as it is.
                    val currentBitmap = BitmapFactory.decodeFile(lutRemoteFilePath)
                    imageSource.setBitmap(currentBitmap)
                }
            }

            else -> Unit
        }
        gpuImage.setFilter(imageSource)
    }

    /**
     * Uses the same origin dispatch as applyLutFilter but reads an ACV curve stream into a
     * tone-curve filter. If the file is missing, the open call throws and emitFilteredBitmap
     * reports it as LoadError.
     */
    fun applyAcvFilter(origin: Origin, acvFilePath: String?, acvRemoteFilePath: String?) {
        val imageSource = GPUImageToneCurveFilter()
        when (origin) {
            Origin.ASSET -> if (acvFilePath != null) {
                val inputStream = appContext.resources.assets.open(acvFilePath)
                imageSource.setFromCurveFileInputStream(inputStream)
            }

            Origin.REMOTE -> {
                if (acvRemoteFilePath != null) {
                    val inputStream: InputStream = FileInputStream(File(acvRemoteFilePath))
                    imageSource.setFromCurveFileInputStream(inputStream)
                }
            }

            else -> Unit
        }
        gpuImage.setFilter(imageSource)
    }

    companion object {
        private fun emitProgress(emitter: ObservableEmitter<LoadResult>, progress: Int) {
            emitter.onNext(LoadResult.LoadRunning(progress))
        }

        private fun emitFilteredBitmap(
            imageLoader: GpuImageLoader,
            data: BaseData,
            emitter: ObservableEmitter<LoadResult>
        ) {
            val originalBitmap = imageLoader.bitmap
            // This check runs before any GPU work, and the error is still followed by onComplete
            // so subscribers see the stream end.
            if (originalBitmap == null || originalBitmap.isRecycled) {
                emitter.onNext(LoadResult.LoadError(Throwable("GPUImageLoader : original bitmap is null or recycled")))
                emitter.onComplete()
                return
            }
            // Only lutFilePath and acvFilePath decide whether a filter runs; the remote path
            // fields are read only after that. For example, a REMOTE item with an empty
            // acvFilePath and only acvRemoteFilePath set takes the no-filter branch.
            val noLutFilter = data.lutFilePath.isNullOrEmpty()
            val noAcvFilter = data.acvFilePath.isNullOrEmpty()
            if (noLutFilter && noAcvFilter) {
                // The original bitmap is returned unchanged and no progress ticks are sent.
                emitter.onNext(LoadResult.LoadSuccess(originalBitmap))
                emitter.onComplete()
                return
            }

            val restProgressDisposable = imageLoader
                .createProgressObservable()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe{
                    // Taking the same lock as the final emission blocks means no LoadRunning can
                    // follow onComplete, and the isDisposed check drops ticks once the subscriber
                    // has gone.
                    synchronized(emitter) {
                        if (!emitter.isDisposed) emitProgress(emitter, it)
                    }
                }
            // An ACV curve takes precedence over a LUT when both are set.
            val hasAcvFilter = !data.acvFilePath.isNullOrEmpty()
            try {
                if (hasAcvFilter) {
                    imageLoader.applyAcvFilter(data.origin, data.acvFilePath, data.acvRemoteFilePath)
                } else if (!noLutFilter) {
                    imageLoader.applyLutFilter(data.origin, data.lutFilePath, data.lutRemoteFilePath)
                }
            } catch (e: Exception) {
                synchronized(emitter) {
                    DisposableHelper.dispose(restProgressDisposable)
                    emitter.onNext(LoadResult.LoadError(e))
                    emitter.onComplete()
                }
                return
            }
            // Renders the installed filter over the image given to setBitmap.
            val filteredBitmap = imageLoader.gpuImage.bitmapWithFilterApplied
            synchronized(emitter) {
                // The ticker is disposed inside the lock before success is sent, so LoadSuccess is
                // the last item before completion.
                DisposableHelper.dispose(restProgressDisposable)
                emitter.onNext(LoadResult.LoadSuccess(filteredBitmap))
                emitter.onComplete()
            }
        }
    }
}
