/*
 * Chooses which preview source handles a filter model. It creates one preview cache and one
 * disk-backed FileBox with the default cache config and shares them with the sources it builds.
 * findSource returns the first source whose canHandle accepts the model.
 */
package filterpreview

import android.content.Context
import net.branera.filterdatalib.japper.model.BaseFilterModel
import app.filter5.FilteredImageSaver
import app.storage.CacheConfig
import app.storage.FileBox
import app.storage.DiskFileBoxFactory

class FilterPreviewResolver(val context: Context) {
    private val previewFileCache = FilteredImageSaver(context)
    private val fileBox: FileBox = DiskFileBoxFactory.create(
        context,
        CacheConfig.defaultConfig()
    )

    /**
     * The three tests cover null or empty URLs, other non-empty paths, and http or https URLs, so
     * every model matches exactly one source.
     */
    private val sources: MutableList<FilterRenderer> = mutableListOf(
        GpuPreviewSource(context, previewFileCache),
        AssetPreviewSource(context, previewFileCache),
        FileBoxPreviewSource(fileBox, previewFileCache)
    )


    fun findSource(baseFilterModel: BaseFilterModel): FilterRenderer? {
        return sources.firstOrNull { source ->
            source.canHandle(baseFilterModel)
        }
    }
}
