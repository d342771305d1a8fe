/*
 * Lists share targets for a fixed set of apps, keeping only those installed on the device. Each
 * package name is checked through PackageManager. A present package yields a row model that uses
 * the app's own label. A missing package is skipped silently. The result order follows the order
 * of the checks in getShareTargets: Instagram, Facebook, WhatsApp, Twitter, Telegram. If none are
 * installed, the list is empty, and the sheet then shows only its fixed entries.
 */
package app.res

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

import net.branera.imagesharelib.share.ShareItem

class ShareTargetProvider {

    /**
     * Each block pairs one package name with its ShareItem and icon. Adding a target means adding
     * another block in the position where it should appear.
     */
    fun getShareTargets(context: Context): List<ShareItemViewState> {
        val shareItemsViewState = ArrayList<ShareItemViewState>()

        findPackageInfo("com.instagram.android", context.packageManager)?.let { packageInfo ->
            packageInfo.applicationInfo.let { applicationInfo ->
                val shareItemAppName = getAppLabel(context, applicationInfo)
                shareItemsViewState.add(ShareItemViewState(shareItemAppName, ShareItem.INSTAGRAM, AppDrawableRes.ic_insta_circle))
            }
        }

        findPackageInfo("com.facebook.katana", context.packageManager)?.let { packageInfo ->
            packageInfo.applicationInfo.let { applicationInfo ->
                val shareItemAppName = getAppLabel(context, applicationInfo)
                shareItemsViewState.add(ShareItemViewState(shareItemAppName, ShareItem.FACEBOOK, AppDrawableRes.ic_facebook_circle))
            }
        }

        findPackageInfo("com.whatsapp", context.packageManager)?.let { packageInfo ->
            packageInfo.applicationInfo.let { applicationInfo ->
                val shareItemAppName = getAppLabel(context, applicationInfo)
                shareItemsViewState.add(ShareItemViewState(shareItemAppName, ShareItem.WHATSAPP, AppDrawableRes.ic_whatsapp_circle))
            }
        }

        findPackageInfo("com.twitter.android", context.packageManager)?.let { packageInfo ->
            packageInfo.applicationInfo.let { applicationInfo ->
                val shareItemAppName = getAppLabel(context, applicationInfo)
                shareItemsViewState.add(ShareItemViewState(shareItemAppName, ShareItem.TWITTER, AppDrawableRes.ic_twitter_circle))
            }
        }

        findPackageInfo("org.telegram.messenger", context.packageManager)?.let { packageInfo ->
            packageInfo.applicationInfo.let { applicationInfo ->
                val shareItemAppName = getAppLabel(context, applicationInfo)
                shareItemsViewState.add(ShareItemViewState(shareItemAppName, ShareItem.TELEGRAM, AppDrawableRes.ic_telegram_circle))
            }
        }

        return shareItemsViewState
    }

    /**
     * Returns null instead of throwing when the package is not installed. Flag 0 requests no extra
     * package details.
     */
    private fun findPackageInfo(packageName: String, packageManager: PackageManager): PackageInfo? {
        var packageInfo: PackageInfo? = null

        try {
           // Only NameNotFoundException is caught. Any other exception from PackageManager
           // propagates to getShareTargets.
           packageInfo = packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) { }

        return packageInfo
    }

    /**
     * loadLabel returns the label the installed app declares, so the text shown follows that app
     * and the device language.
     */
    private fun getAppLabel(context: Context, applicationInfo: ApplicationInfo): String {
        return applicationInfo.loadLabel(context.packageManager).toString() ?: ""
    }

    companion object

}
