package app.sketchmodel

import android.view.View
import app.sketch.response.ResponseWrapper
import app.storage.FileResult

/**
 * A background entry of the sketch edit list: [imageItem] is the background's URL and
 * [imageUrl] its thumbnail. [loadResult] is the latest download state of the background.
 */
class PageItemModel @JvmOverloads constructor(
    val imageItem: String,
    val imageUrl: String,
    var backgroundData: Any? = null,
    var loadResult: ResponseWrapper? = null
) : SketchItemViewState() {

    /**
     * Shown while the background downloads.
     */
    fun getTitle(): String? = (loadResult?.fileEntry as? FileResult.Progress)?.let {
        if (it.totalBytes > 0) "${it.downloadedBytes * 100 / it.totalBytes}%" else null
    }

    /**
     * The loading overlay is up until the background has been downloaded.
     */
    fun getTopVisibility(): Int =
        if (loadResult?.fileEntry is FileResult.Progress) View.VISIBLE else View.GONE

    fun getImageVisibility(): Int = View.VISIBLE

    fun getDividerVisibility(): Int = if (isSelected) View.VISIBLE else View.GONE
}
