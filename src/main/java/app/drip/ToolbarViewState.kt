/*
 * Describes the selected toolbar item and turns its premium flag into view visibilities. An active
 * promo unlocks every item, which hides the locked and badge views and the free label too.
 */
package app.drip

import android.content.Context
import android.view.View
import app.resources4.PromoUtils

data class ToolbarViewState(
    val selectedItemId: String,
    val isSelectedItemPremium: Boolean
) {
    fun getFreeVisibility(context: Context) =
        if (PromoUtils.isPromoActive(context)) View.GONE else View.VISIBLE

    fun getUnlockedVisibility(context: Context) =
        if (isLocked(context = context)) View.GONE else View.VISIBLE

    fun getLockedVisibility(context: Context) =
        if (isLocked(context = context)) View.VISIBLE else View.GONE

    /**
     * Locked only when no promo is active and the item is premium; e.g. a premium item while a
     * promo is active gives false.
     */
    fun isLocked(context: Context): Boolean {
        return if (PromoUtils.isPromoActive(context)) {
            false
        } else {
            isSelectedItemPremium == true
        }
    }

    fun getPremiumBadgeVisibility(context: Context) =
        if (isLocked(context)) View.VISIBLE else View.GONE
}
