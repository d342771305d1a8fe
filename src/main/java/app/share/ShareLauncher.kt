/*
 * Routes a share request to the handler for the chosen ShareItem. Each call builds a new handler
 * object and returns its ShareResult unchanged, so the handler decides the status and message.
 */
package app.share

import android.app.Activity
import app.share2.FacebookShare
import app.share2.GeneralShare
import app.share2.InstagramShare
import app.share2.SaveShare
import app.share2.TelegramShare
import app.share2.TwitterShare
import app.share2.WhatsAppShare
import net.branera.imagesharelib.MimeType
import net.branera.imagesharelib.share.ShareItem

internal object ShareLauncher {

    fun share(activity: Activity, filePath: String, mimeType: MimeType, shareItem: ShareItem): ShareResult {
        // Used as an expression, this when must cover every ShareItem value, so a new value needs
        // its own branch here before the code compiles.
        return when (shareItem) {
            ShareItem.FACEBOOK -> FacebookShare().share(activity = activity, filePath = filePath, mimeType = mimeType)
            ShareItem.GENERAL -> GeneralShare().share(activity = activity, filePath = filePath, mimeType = mimeType)
            ShareItem.INSTAGRAM -> InstagramShare().share(activity = activity, filePath = filePath, mimeType = mimeType)
            ShareItem.TWITTER -> TwitterShare().share(activity = activity, filePath = filePath, mimeType = mimeType)
            ShareItem.WHATSAPP -> WhatsAppShare().share(activity = activity, filePath = filePath, mimeType = mimeType)
            ShareItem.TELEGRAM -> TelegramShare().share(activity = activity, filePath = filePath, mimeType = mimeType)
            ShareItem.SAVE -> SaveShare().share(activity = activity, filePath = filePath, mimeType = mimeType)
        }
    }
}
