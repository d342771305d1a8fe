/*
 * Shares an image file with the Twitter app together with a hashtag text. It returns notInstalled
 * when isAppInstalled rejects shareItem.appPackage. Otherwise it pins the intent to a literal
 * package name, attaches the text and file, and starts the intent. On any exception it shows a
 * toast and returns a failed result.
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

internal class TwitterShare : ShareTarget {

    override val shareItem: ShareItem
        get() = ShareItem.TWITTER

    override fun share(activity: Activity, filePath: String, mimeType: MimeType): ShareResult {
        @Suppress("CascadeIf")
        if (!isAppInstalled(shareItem.appPackage, activity)) {
            return ShareResult.notInstalled(shareItem)
        } else {
            try {
                val shareIntent = Intent(Intent.ACTION_SEND)
                val share = File(filePath)
                shareIntent.type = mimeType.typeValue()
                shareIntent.setPackage("com.twitter.android")
                // The hashtag string is followed by a space, ahead of any further text.
                shareIntent.putExtra(Intent.EXTRA_TEXT,
                        activity.getString(StringResourceIds.hashtag_twitter) + " ")
                // API 24 and above need a FileProvider content URI with a read grant, because
                // exposing file URIs there throws. Older versions take the file URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    shareIntent.putExtra(Intent.EXTRA_STREAM,
                            FileProvider.getUriForFile(activity, getAuthority(activity), share))
                } else {
                    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(share))
                }
                activity.startActivity(shareIntent)
                return ShareResult.success(shareItem)
            } catch (e: Exception) {
                Toast.makeText(activity,
                        activity.getString(StringResourceIds.save_image_no_twitter_app),
                        Toast.LENGTH_SHORT).show()
                // An exception with a null message yields the text "null".
                return ShareResult.failed(shareItem, e.message.toString())
            }

        }
    }
}
