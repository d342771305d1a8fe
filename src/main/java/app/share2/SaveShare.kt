/*
 * A share target for ShareItem.SAVE that reports success at once and ignores the activity, file
 * path and MIME type.
 */
package app.share2

import android.app.Activity
import app.share.ShareResult
import app.share.ShareTarget
import net.branera.imagesharelib.MimeType
import net.branera.imagesharelib.share.ShareItem

internal class SaveShare : ShareTarget {

    override val shareItem: ShareItem
        get() = ShareItem.SAVE

    override fun share(activity: Activity, filePath: String, mimeType: MimeType): ShareResult {
        return ShareResult.success(shareItem)
    }
}
