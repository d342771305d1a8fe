/*
 * Turns the selected toolbar item and the user's premium status into view visibilities, asking
 * PromoUtils on every call. isLocked is true only for a non-premium user on a premium item; lock
 * icon and premium label follow it, and upgrade does the opposite. Example: non-premium user,
 * premium item gives lock VISIBLE, upgrade GONE.
 */
package app.editor.res

import android.content.Context
import android.view.View
import app.resources4.PromoUtils

data class ToolbarViewState(val selectedItemId: String, val isSelectedItemPremium: Boolean) {

    fun getPremiumBadgeVisibility(context: Context): Int {
        return if (PromoUtils.isPremiumUser(context)) {
            View.GONE
        } else View.VISIBLE
    }

    fun getUpgradeVisibility(context: Context): Int {
        return if (isLocked(context)) {
            View.GONE
        } else View.VISIBLE
    }

    fun getLockIconVisibility(context: Context): Int {
        return if (isLocked(context)) {
            View.VISIBLE
        } else View.GONE
    }

    fun isLocked(context: Context): Boolean {
        if (PromoUtils.isPremiumUser(context)) {
            return false
        }
        return isSelectedItemPremium
    }

    fun getPremiumLabelVisibility(context: Context): Int {
        return if (isLocked(context)) {
            View.VISIBLE
        } else View.GONE
    }
}
