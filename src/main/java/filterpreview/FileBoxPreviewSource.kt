/*
 * Produces previews for filters whose preview is an http or https URL. loadPreview asks the
 * FileBox for the file and keeps only successful results, and handleFileResult decodes the stored
 * file and passes it to the preview cache. emitSuccessUri then completes the Single with the
 * filter id and the cached Uri. An empty preview URL, an empty stored path, or a stream that
 * completes without a success yields an empty Uri. An error from the FileBox stream becomes the
 * Single's error.
 */
package filterpreview

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.webkit.URLUtil
import app.filtered.FilteredBitmapData
import io.reactivex.Single
import io.reactivex.SingleEmitter
import net.branera.filterdatalib.japper.model.BaseFilterModel
import app.filter5.FilteredImageSaver
import app.storage.FileResult
import app.storage.FileBox
import app.storage.FileItem

class FileBoxPreviewSource(
    private val fileBox: FileBox,
    private val previewFileCache: FilteredImageSaver
) : FilterRenderer {

    override fun canHandle(baseFilterModel: BaseFilterModel): Boolean = isRemoteUrl(baseFilterModel)

    override fun createPreview(
        bitmap: Bitmap?,
        baseFilterModel: BaseFilterModel
    ): Single<FilteredBitmapData> = Single.create { emitter ->
        loadPreview(baseFilterModel, emitter)
    }

    private fun loadPreview(
        baseFilterModel: BaseFilterModel,
        emitter: SingleEmitter<FilteredBitmapData>
    ) {
        // Guards direct calls that skipped canHandle, so the assertion below cannot fail.
        if (baseFilterModel.filterPreviewUrl.isNullOrEmpty()) {
            emitter.onSuccess(FilteredBitmapData(baseFilterModel.filterId, Uri.EMPTY))
            return
        }

        // The non-null assertion is backed by the empty check just above.
        val fileItem = FileItem(baseFilterModel.filterPreviewUrl!!)
        // Progress entries are dropped, so only finished downloads or cache hits reach the
        // handler. A failed download ends the stream without one, which counts as no preview.
        fileBox.getItem(fileItem)
            .filter { it is FileResult.Success }
            .subscribe({ entry ->
                handleFileResult(baseFilterModel, emitter, entry)
            }, { error -> emitter.tryOnError(error) }, {
                // The completion handler emits an empty Uri, and a Single emitter keeps only its
                // first result.
                emitter.onSuccess(FilteredBitmapData(baseFilterModel.filterId, Uri.EMPTY))
            })
    }


    private fun handleFileResult(
        baseFilterModel: BaseFilterModel,
        emitter: SingleEmitter<FilteredBitmapData>,
        entry: FileResult
    ): Unit {
        // The safe cast and safe calls give null for a non-Success entry, missing content or a
        // missing path.
        val filteredFile = (entry as? FileResult.Success)?.content?.path

        // A missing path emits nothing
        filteredFile?.let { path ->
            if (path.isEmpty()) {
                emitter.onSuccess(FilteredBitmapData(baseFilterModel.filterId, Uri.EMPTY))
            } else {
                // The file the FileBox stored on disk is decoded into a bitmap.
                val bitmap = BitmapFactory.decodeFile(path)
                previewFileCache.createFilteredUri(baseFilterModel.filterId, bitmap)
                    .subscribe { uri -> emitSuccessUri(emitter, baseFilterModel, uri) }
            }
        }
    }

    private fun emitSuccessUri(
        emitter: SingleEmitter<FilteredBitmapData>,
        baseFilterModel: BaseFilterModel,
        uri: Uri
    ) {
        emitter.onSuccess(FilteredBitmapData(baseFilterModel.filterId, uri))
    }

    /**
     * Only http and https URLs count as remote, and anything else non-empty belongs to the asset
     * source.
     */
    private fun isRemoteUrl(model: BaseFilterModel): Boolean {
        return when {
            model.filterPreviewUrl.isNullOrEmpty() -> false
            URLUtil.isHttpUrl(model.filterPreviewUrl) -> true
            URLUtil.isHttpsUrl(model.filterPreviewUrl) -> true
            else -> false
        }
    }
}
