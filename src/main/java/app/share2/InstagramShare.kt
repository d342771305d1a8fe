/*
 * Shares an image file with Instagram through ACTION_SEND. It returns notInstalled when
 * isAppInstalled rejects the package, success once the activity starts, and failed with the
 * exception message on any exception.
 */
package app.share2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import app.share.ShareResult
import app.share.ShareTarget
import java.io.File
import net.branera.imagesharelib.MimeType
import net.branera.imagesharelib.share.ShareItem

internal class InstagramShare : ShareTarget {

    override val shareItem: ShareItem
        get() = ShareItem.INSTAGRAM

    override fun share(activity: Activity, filePath: String, mimeType: MimeType): ShareResult {
        @Suppress("CascadeIf")
        if (!isAppInstalled(shareItem.appPackage, activity)) {
            return ShareResult.notInstalled(shareItem)
        } else {
            try {

                val shareIntent = Intent(Intent.ACTION_SEND)
                val share = File(filePath)
                shareIntent.type = mimeType.typeValue()
                // On API 24 and above, the intent carries a FileProvider content URI with a read
                // grant and is pinned to Instagram's package. Below that, only the file URI is
                // attached and no package is set.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    shareIntent.setPackage(shareItem.appPackage)
                    shareIntent.putExtra(Intent.EXTRA_STREAM,
                            FileProvider.getUriForFile(activity, getAuthority(activity), share))
                } else {
                    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(share))
                }
                activity.startActivity(shareIntent)
                // Success means the activity started, not that anything was posted.
                return ShareResult.success(shareItem)
            } catch (e: Exception) {
                return ShareResult.failed(shareItem, e.message.toString())
            }
        }
    }

}
