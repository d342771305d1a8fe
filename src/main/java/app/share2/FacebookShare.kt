/*
 * Shares an image file with the Facebook app through an ACTION_SEND intent pinned to that app's
 * package, and returns a ShareResult. When isAppInstalled reports the package missing, it returns
 * notInstalled without building an intent. Any exception while building or starting the intent
 * shows a toast and yields a failed result.
 */
package app.share2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.core.content.FileProvider
import app.resources4.StringResourceIds
import app.share.ShareResult
import app.share.ShareTarget
import java.io.File
import net.branera.imagesharelib.MimeType
import net.branera.imagesharelib.share.ShareItem

internal class FacebookShare : ShareTarget {

    override val shareItem: ShareItem
        get() = ShareItem.FACEBOOK

    override fun share(activity: Activity, filePath: String, mimeType: MimeType): ShareResult {
        @Suppress("CascadeIf")
        if (!isAppInstalled(shareItem.appPackage, activity)) {
            return ShareResult.notInstalled(shareItem)
        } else {
            try {
                val shareIntent = Intent(Intent.ACTION_SEND)
                val share = File(filePath)
                shareIntent.type = mimeType.typeValue()
                // From API 24, file URIs placed in intents throw, so a FileProvider content URI
                // under the getAuthority authority is sent with a read grant. Older versions send
                // the file URI directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    shareIntent.putExtra(Intent.EXTRA_STREAM,
                            FileProvider.getUriForFile(activity, getAuthority(activity), share))
                } else {
                    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(share))
                }
                shareIntent.setPackage(shareItem.appPackage)
                activity.startActivity(shareIntent)

                return ShareResult.success(shareItem)
            } catch (e: Exception) {
                Toast.makeText(activity,
                        activity.getString(StringResourceIds.no_face_app),
                        Toast.LENGTH_SHORT).show()
                // An exception with a null message produces the text "null".
                return ShareResult.failed(shareItem, e.message.toString())
            }

        }
    }
}
