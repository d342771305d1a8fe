package app.share

import android.content.Context
import android.content.pm.PackageManager
import android.app.Activity
import net.branera.imagesharelib.MimeType
import net.branera.imagesharelib.share.ShareItem

internal interface ShareTarget {

    /** The target this share goes to. */
    val shareItem: ShareItem

    /** Sends the file at filePath to the target and tells how that went. */
    fun share(activity: Activity, filePath: String, mimeType: MimeType): ShareResult

    fun getAuthority(context: Context): String {
        // For example, package a.b gives the authority a.b.provider.
        return context.applicationContext.packageName + ".provider"
    }

    fun isAppInstalled(packageName: String, context: Context): Boolean {
        val packageManager = context.packageManager
        try {
            // Flags 0 asks for no extra info. Only NameNotFoundException counts as not installed.
            packageManager.getPackageInfo(packageName, 0)
            return true
        } catch (exception: PackageManager.NameNotFoundException) {
            return false
        }
    }
}
