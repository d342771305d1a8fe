/*
 * Shares an image file with Telegram through an ACTION_SEND intent pinned to its package. It
 * returns notInstalled, success, or failed with the exception message.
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

internal class TelegramShare : ShareTarget {

    override val shareItem: ShareItem
        get() = ShareItem.TELEGRAM

    override fun share(activity: Activity, filePath: String, mimeType: MimeType): ShareResult {
        @Suppress("CascadeIf")
        if (!isAppInstalled(shareItem.appPackage, activity)) {
            return ShareResult.notInstalled(shareItem)
        } else {
            try {
                val shareIntent = Intent(Intent.ACTION_SEND)
                val share = File(filePath)
                shareIntent.type = mimeType.typeValue()
                shareIntent.setPackage(shareItem.appPackage)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Assigning flags replaces any set earlier. On API 24 and above the intent
                    // therefore carries only FLAG_ACTIVITY_NEW_TASK, together with an empty
                    // EXTRA_TEXT and a FileProvider content URI for the file.
                    shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "")
                    shareIntent.putExtra(Intent.EXTRA_STREAM,
                            FileProvider.getUriForFile(activity, getAuthority(activity), share))
                } else {
                    // Before API 24, the plain file URI is attached and no flags or text are set.
                    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(share))
                }
                activity.startActivity(shareIntent)
                return ShareResult.success(shareItem)
            } catch (e: Exception) {
                // Unlike the Facebook and Twitter targets, no toast is shown here.
                return ShareResult.failed(shareItem, e.message.toString())
            }

        }
    }

}
