package app.filter.gpu

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import bitmaputil.loadBitmapFromAsset
import filters.g0_2
import filters.s_2
import jp.co.cyberagent.android.gpuimage.GPUImage
import net.branera.imageposterlib.japper.BaseData
import net.branera.imageposterlib.model.Origin
import qa.n_2
import qa.o_2
import vc.d_2
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.util.concurrent.TimeUnit

/**
 * Stateful: each run uses the bitmap from the last setBitmap and the filter applied during that
 * run.
 */
class GpuImageLoader(private val appContext: Context) {
    private var bitmap: Bitmap? = null
    /**
     * Application context, so the loader does not keep an Activity alive.
     */
    private val gpuImage = GPUImage(appContext.applicationContext)

    // Ticks every 25 ms, at most 100 times, to report progress while a filter is applied.
    fun createProgressObservable(): n_2<Int> {
        // 100 ticks at 25 ms span about 2.5 s; a longer filter run gets no further Running values.
        return n_2.P(25, TimeUnit.MILLISECONDS).g0(100)
            .R { it.toInt() }
    }

    fun createObservable(baseData: BaseData): n_2<LoadResult> {
        return n_2.q { emitter ->
            emitFilteredBitmap(
                this,
                baseData,
                emitter
            )
        }
    }

    /**
     * Kept here so emitFilteredBitmap can check for null or recycled before filtering.
     */
    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        gpuImage.r(bitmap)
    }

    fun applyLutFilter(origin: Origin, lutFilePath: String?, lutRemoteFilePath: String?) {
        val imageSource = s_2()
        // For any other origin or a null path, the filter object is still passed on with no image
        // loaded.
        when (origin) {
            Origin.ASSET -> if (lutFilePath != null) {
                val loadedBitmap = loadBitmapFromAsset(appContext.assets, lutFilePath)
                imageSource.y(loadedBitmap)
            }

            Origin.REMOTE -> {
                if (lutRemoteFilePath != null) {
                    val currentBitmap = BitmapFactory.decodeFile(lutRemoteFilePath)
                    imageSource.y(currentBitmap)
                }
            }

            else -> Unit
        }
        gpuImage.o(imageSource)
    }

    fun applyAcvFilter(origin: Origin, acvFilePath: String?, acvRemoteFilePath: String?) {
        val imageSource = g0_2()
        // For any other origin or a null path, the filter object is still passed on with no stream
        // loaded.
        when (origin) {
            Origin.ASSET -> if (acvFilePath != null) {
                val inputStream = appContext.resources.assets.open(acvFilePath)
                imageSource.F(inputStream)
            }

            Origin.REMOTE -> {
                if (acvRemoteFilePath != null) {
                    val inputStream: InputStream = FileInputStream(File(acvRemoteFilePath))
                    imageSource.F(inputStream)
                }
            }

            else -> Unit
        }
        gpuImage.o(imageSource)
    }

    companion object {
        private fun emitProgress(emitter: o_2<LoadResult>, progress: Int) {
            emitter.c(LoadResult.Running(progress))
        }

        /**
         * Always ends with one Success or Error followed by onComplete; failure is sent as an
         * Error value, never as a stream error.
         */
        private fun emitFilteredBitmap(
            imageLoader: GpuImageLoader,
            data: BaseData,
            emitter: o_2<LoadResult>
        ) {
            val originalBitmap = imageLoader.bitmap
            // A recycled bitmap cannot be read, so this fails before any filter work.
            if (originalBitmap == null || originalBitmap.isRecycled) {
                emitter.c(LoadResult.Error(Throwable("GPUImageLoader : original bitmap is null or recycled")))
                emitter.onComplete()
                return
            }
            // Null or empty paths mean no filter. Only the local paths decide, so a remote path
            // alone is ignored, and with neither set the original bitmap is returned unchanged.
            val noLutFilter = data.lutFilePath.isNullOrEmpty()
            val noAcvFilter = data.acvFilePath.isNullOrEmpty()
            if (noLutFilter && noAcvFilter) {
                emitter.c(LoadResult.Success(originalBitmap))
                emitter.onComplete()
                return
            }

            // Ticks start before the filter is applied, so Running values can arrive during
            // filtering.
            val restProgressDisposable = imageLoader
                .createProgressObservable()
                .f0(db.a_2.c())
                .b0{ emitProgress(emitter, it) }
            // An ACV curve takes precedence over a LUT when both are set.
            val hasAcvFilter = !data.acvFilePath.isNullOrEmpty()
            if (hasAcvFilter) {
                imageLoader.applyAcvFilter(data.origin, data.acvFilePath, data.acvRemoteFilePath)
            } else if (!noLutFilter) {
                imageLoader.applyLutFilter(data.origin, data.lutFilePath, data.lutRemoteFilePath)
            }
            val filteredBitmap = imageLoader.gpuImage.h()
            d_2.a(restProgressDisposable)
            emitter.c(LoadResult.Success(filteredBitmap))
            emitter.onComplete()
        }
    }
}
