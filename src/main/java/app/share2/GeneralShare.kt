/*
 * Shares an image file through whatever app the system resolves for its MIME type, adding a text
 * that names this app and links to its store page. Unlike the app-specific targets, there is no
 * install check and no target package. Any exception becomes a failed result with no toast.
 */
package app.share2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import app.resources4.StringResourceIds
import app.share.ShareResult
import app.share.ShareTarget
import java.io.File
import java.util.Locale
import net.branera.imagesharelib.MimeType
import net.branera.imagesharelib.share.ShareItem

internal class GeneralShare : ShareTarget {

    override val shareItem: ShareItem
        get() = ShareItem.GENERAL

    /**
     * Uses the localized label when labelRes points to a string resource, and otherwise the
     * manifest's literal label.
     */
    fun getAppLabel(context: Context): String {
        val applicationInfo = context.applicationInfo
        val stringId = applicationInfo.labelRes

        return if (stringId == 0) {
            applicationInfo.nonLocalizedLabel.toString()
        } else {
            context.getString(stringId)
        }
    }

    override fun share(activity: Activity, filePath: String, mimeType: MimeType): ShareResult {
        return try {
            val defaultText = activity.getString(StringResourceIds.save_image_created)
            val appLabelText = getAppLabel(activity)
            // Locale.ENGLISH keeps the lowercasing free of locale rules such as the Turkish dotted
            // and dotless i.
            val packageNameText = activity.packageName.lowercase(Locale.ENGLISH)
            // The resulting text is two newlines, the created-with string, a space, the label and
            // a period, then two newlines and a space. It ends with the store link for the
            // package, carrying an encoded referrer of save_share_others.
            val additionalText = "\n\n" +
                    defaultText +
                    " " + appLabelText + ".\n\n " +
                    "https://play.google.com/store/apps/details" +
                    "?id=$packageNameText" +
                    "&referrer=utm_source%3Dsave_share_others"

            val shareIntent = Intent(Intent.ACTION_SEND)
            val imageFile = File(filePath)
            shareIntent.type = mimeType.typeValue()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                shareIntent.putExtra(Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(activity, getAuthority(activity), imageFile))
            } else {
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageFile))
            }
            shareIntent.putExtra(Intent.EXTRA_TEXT, additionalText)
            activity.startActivity(shareIntent)
            ShareResult.success(shareItem)
        } catch (e: Exception) {
            ShareResult.failed(shareItem, e.message.toString())
        }
    }

}
