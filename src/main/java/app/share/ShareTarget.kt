package app.share

import android.content.Context
import android.content.pm.PackageManager

internal interface ShareTarget {

    fun getFileProviderAuthority(context: Context): String {
        // For example, package a.b gives the authority a.b.provider.
        return context.applicationContext.packageName + ".provider"
    }

    fun isPackageInstalled(packageName: String, context: Context): Boolean {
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
