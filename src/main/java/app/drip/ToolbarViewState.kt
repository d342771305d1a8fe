package app.drip

import android.content.Context
import android.view.View
import common.isPromoInActive

data class ToolbarViewState(
    val selectedItemId: String,
    val isSelectedItemPremium: Boolean
) {
    fun getFreeVisibility(context: Context) =
        if (context.isPromoInActive()) View.GONE else View.VISIBLE

    fun getUnlockedVisibility(context: Context) =
        if (isLocked(context = context)) View.GONE else View.VISIBLE

    fun getLockedVisibility(context: Context) =
        if (isLocked(context = context)) View.VISIBLE else View.GONE

    /**
     * An inactive promo unlocks every item; otherwise only premium items are locked. Locked and
     * unlocked visibility are always opposites.
     */
    fun isLocked(context: Context): Boolean {
        return if (context.isPromoInActive()) {
            false
        } else {
            isSelectedItemPremium == true
        }
    }

    fun getPremiumBadgeVisibility(context: Context) =
        if (isLocked(context)) View.VISIBLE else View.GONE
}
