/*
 * Turns the pro status of the user and of the selected effect item into View visibility constants
 * for the promo, lock, badge and upgrade views.
 */
package app.filter.res

import android.content.Context
import android.view.View
import app.resources4.PromoUtils
import app.selection.ui.FxItemViewState

/**
 * A non-null isProNeeded overrides the item's isProItem(); null falls back to the item.
 */
data class ImageFxFragmentViewState(
    val selectedItemViewState: FxItemViewState,
    val isProNeeded: Boolean? = null
) {
    /**
     * Pro users never see the promo. Other users see it only when the item needs pro.
     */
    fun promoVisibility(context: Context): Int = if (PromoUtils.isPro(context)) {
        View.GONE
    } else {
        if (isProNeeded ?: selectedItemViewState.isProItem()) View.VISIBLE else View.GONE
    }

    /**
     * For non-pro users this is the inverse of promo, shown only for a free item. Pro users always
     * see it.
     */
    fun lockVisibility(context: Context): Int = if (PromoUtils.isPro(context)) {
        View.VISIBLE
    } else {
        if (isProNeeded ?: selectedItemViewState.isProItem()) View.GONE else View.VISIBLE
    }

    /**
     * Depends only on the user's pro status, not on the item.
     */
    fun badgeVisibility(context: Context): Int = if (PromoUtils.isPro(context)) {
        View.GONE
    } else {
        View.VISIBLE
    }

    fun upgradeVisibility(context: Context): Int = if (PromoUtils.isPro(context)) {
        View.GONE
    } else {
        if (isProNeeded ?: selectedItemViewState.isProItem()) View.VISIBLE else View.GONE
    }
}
