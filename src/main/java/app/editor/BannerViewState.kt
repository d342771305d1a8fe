/*
 * Hides the banner for premium users or when showBanner is false, and shows it otherwise.
 */
package app.editor

import android.content.Context
import android.view.View
import app.resources4.PromoUtils

data class BannerViewState(val showBanner: Boolean) {

    fun getVisibility(context: Context) = when {
        PromoUtils.isPremium(context) || !showBanner -> View.GONE
        else -> View.VISIBLE
    }
}
