/*
 * Builds filter previews from images bundled as app assets. A model whose preview path is
 * non-empty and not an http or https URL is opened through the AssetManager and decoded to a
 * bitmap. The preview cache turns that bitmap into a Uri, which is emitted with the filter id as
 * the Single's only value. An IOException while opening or reading the asset produces an empty Uri
 * rather than an error, and nothing runs until the Single is subscribed.
 */
package filterpreview

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.webkit.URLUtil
import app.filtered.FilteredBitmapData
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.io.IOException
import net.branera.filterdatalib.japper.model.BaseFilterModel
import app.filter5.FilteredImageSaver

class AssetPreviewSource(
    context: Context,
    private val previewFileCache: FilteredImageSaver
) : FilterRenderer {

    private val assetManager: AssetManager = context.assets

    override fun canHandle(baseFilterModel: BaseFilterModel): Boolean = isAssetUrl(baseFilterModel)

    override fun createPreview(
        bitmap: Bitmap?,
        baseFilterModel: BaseFilterModel
    ): Single<FilteredBitmapData> =
        Single.create { emitter ->
            loadAssetPreview(baseFilterModel, emitter)
        }

    private fun loadAssetPreview(
        baseFilterModel: BaseFilterModel,
        emitter: SingleEmitter<FilteredBitmapData>
    ) {
        try {
            // The non-null assertion relies on canHandle having rejected null or empty paths, and
            // the path is read relative to the assets folder.
            val assetPreview = assetManager.open(baseFilterModel.filterPreviewUrl!!)
            // use closes the asset stream even if decoding throws.
            val assetBitmap = assetPreview.use { BitmapFactory.decodeStream(it) }

            // The Single succeeds only once the cache reports the Uri for this bitmap.
            previewFileCache.createFilteredUri(baseFilterModel.filterId, assetBitmap)
                .subscribe { uri -> emitPreview(emitter, baseFilterModel, uri) }
        } catch (e: IOException) {
            // A missing or unreadable asset is reported as "no preview" with an empty Uri, so
            // subscribers never see this failure as an error.
            emitter.onSuccess(FilteredBitmapData(baseFilterModel.filterId, Uri.EMPTY))
        }
    }

    private fun emitPreview(
        emitter: SingleEmitter<FilteredBitmapData>,
        baseFilterModel: BaseFilterModel,
        uri: Uri
    ) {
        emitter.onSuccess(FilteredBitmapData(baseFilterModel.filterId, uri))
    }

    private fun isAssetUrl(model: BaseFilterModel): Boolean {
        return !model.filterPreviewUrl.isNullOrEmpty() &&
                !URLUtil.isHttpUrl(model.filterPreviewUrl) &&
                !URLUtil.isHttpsUrl(model.filterPreviewUrl)
    }
}
