/*
 * Shares an image file with WhatsApp alongside a text that credits this app and links to its store
 * listing. It returns notInstalled when isAppInstalled rejects the package. Otherwise it builds
 * the text, pins an ACTION_SEND intent to WhatsApp, attaches the file and text, and starts the
 * intent. Any exception becomes a failed result without a toast.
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

internal class WhatsAppShare : ShareTarget {

    override val shareItem: ShareItem
        get() = ShareItem.WHATSAPP

    /**
     * A private copy of GeneralShare's label lookup: it uses the string resource when labelRes is
     * nonzero, and otherwise the manifest's literal label.
     */
    private fun getAppLabel(context: Context): String {
        val applicationInfo = context.applicationInfo
        val stringId = applicationInfo.labelRes
        return if (stringId == 0) {
            applicationInfo.nonLocalizedLabel.toString()
        } else {
            context.getString(stringId)
        }
    }

    override fun share(activity: Activity, filePath: String, mimeType: MimeType): ShareResult {
        @Suppress("CascadeIf")
        if (!isAppInstalled(shareItem.appPackage, activity)) {
            return ShareResult.notInstalled(shareItem)
        } else {
            try {
                val defaultText = activity.getString(StringResourceIds.save_image_created)
                val appLabelText = getAppLabel(activity)
                // Lowercased with English rules, so a package such as App.Demo becomes app.demo in
                // the link.
                val packageNameText = activity.packageName.lowercase(Locale.ENGLISH)
                // Uses the same layout as the general share text, but the encoded referrer names
                // save_share_whatsapp.
                val additionalText = "\n\n" +
                        defaultText +
                        " " + appLabelText + ".\n\n " +
                        "https://play.google.com/store/apps/details" +
                        "?id=$packageNameText" +
                        "&referrer=utm_source%3Dsave_share_whatsapp"

                val shareIntent = Intent(Intent.ACTION_SEND)
                val imageFile = File(filePath)
                shareIntent.type = mimeType.typeValue()
                shareIntent.setPackage(shareItem.appPackage)
                // On API 24 and above the file goes as a FileProvider content URI from
                // getAuthority. No flags are set in either branch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    shareIntent.putExtra(Intent.EXTRA_STREAM,
                            FileProvider.getUriForFile(activity, getAuthority(activity), imageFile))
                } else {
                    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageFile))
                }
                shareIntent.putExtra(Intent.EXTRA_TEXT, additionalText)
                activity.startActivity(shareIntent)
                return ShareResult.success(shareItem)
            } catch (e: Exception) {
                return ShareResult.failed(shareItem, e.message.toString())
            }
        }
    }

}
