/*
 * Renders previews on the GPU for filters that have no preview URL. renderPreview hands the input
 * bitmap to GPUImage and blocks until FilterCache delivers a successful filter. It applies that
 * filter and stores the result through the preview cache to get a Uri, and the filter is destroyed
 * once that Uri is available. gpuImage and gpuInitialized persist across calls, so the first
 * usable input bitmap is the one rendered for every later preview. A null or recycled input or
 * output bitmap, or a cache failure, produces an empty Uri instead of an error.
 */
package filterpreview

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import filtercache.FilterCache
import app.filtered.FilteredBitmapData
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter as ImageFilter
import io.reactivex.Single
import io.reactivex.SingleEmitter
import jp.co.cyberagent.android.gpuimage.GPUImage
import net.branera.filterdatalib.japper.model.BaseFilterModel
import net.branera.imagefilterlib.Resource
import app.filter5.FilteredImageSaver

class GpuPreviewSource(
    context: Context,
    private val previewFileCache: FilteredImageSaver
) : FilterRenderer {

    private var gpuImage = GPUImage(context)
    private val filterCache = FilterCache(context.applicationContext)
    /**
     * Set after the first usable bitmap reaches gpuImage; nothing resets it.
     */
    private var gpuInitialized = false

    /**
     * Takes exactly the models with a null or empty preview URL.
     */
    override fun canHandle(baseFilterModel: BaseFilterModel): Boolean =
        baseFilterModel.filterPreviewUrl.isNullOrEmpty()

    override fun createPreview(
        bitmap: Bitmap?,
        baseFilterModel: BaseFilterModel
    ): Single<FilteredBitmapData> =
        Single.create { emitter ->
            renderPreview(bitmap, baseFilterModel, emitter)
        }

    private fun renderPreview(
        bitmap: Bitmap?,
        baseFilterModel: BaseFilterModel,
        emitter: SingleEmitter<FilteredBitmapData>
    ) {
        // A null or recycled input skips rendering and reaches the outer empty-Uri fallback.
        bitmap?.takeUnless(Bitmap::isRecycled)?.let { source ->
            // The source image is handed to the GPU only once
            if (!gpuInitialized) {
                // Bitmaps passed to later calls are ignored because the flag stays set.
                gpuImage.setImage(source)
                gpuInitialized = true
            }

            // Waits for the first ready filter
            val bound = filterCache.load(baseFilterModel)
                .filter(Resource::isSuccess)
                .map { it.data!! as ImageFilter }
                .blockingFirst()

            // The filter stays set on gpuImage until the next call replaces it.
            gpuImage.setFilter(bound)

            gpuImage.bitmapWithFilterApplied
                ?.takeUnless(Bitmap::isRecycled)
                ?.let { filtered ->
                    val result = previewFileCache.createFilteredUri(
                        baseFilterModel.filterId,
                        filtered
                    )
                    // The filter is destroyed only after the cache succeeds, so on a cache error
                    // it is left undestroyed.
                    val releaseResult = result.doOnSuccess { releaseBinding(bound, it) }
                    // Registering the subscription ties the cache work to the Single, so disposing
                    // the Single also disposes it.
                    emitter.setDisposable(releaseResult.subscribe(
                        { uri -> emitSuccessUri(emitter, baseFilterModel, uri) },
                        { emitEmptyPreview(emitter, baseFilterModel, it) }
                    ))
                } ?: emitter.onSuccess(FilteredBitmapData(baseFilterModel.filterId, Uri.EMPTY))
        } ?: emitter.onSuccess(FilteredBitmapData(baseFilterModel.filterId, Uri.EMPTY))
    }

    private fun releaseBinding(
        filter: ImageFilter,
        uri: android.net.Uri
    ) {
        filter.destroy()
    }

    private fun emitSuccessUri(
        emitter: SingleEmitter<FilteredBitmapData>,
        baseFilterModel: BaseFilterModel,
        uri: Uri
    ) {
        emitter.onSuccess(FilteredBitmapData(baseFilterModel.filterId, uri))
    }

    /**
     * A cache failure still completes the Single successfully with an empty Uri, and the throwable
     * is discarded.
     */
    private fun emitEmptyPreview(
        emitter: SingleEmitter<FilteredBitmapData>,
        baseFilterModel: BaseFilterModel,
        throwable: Throwable
    ) {
        emitter.onSuccess(FilteredBitmapData(baseFilterModel.filterId, Uri.EMPTY))
    }
}
