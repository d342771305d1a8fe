/*
 * Holds what the share screen's layout binds to: whether the preview is ready, plus the screen
 * config, from which it derives the status text, visibilities and a pro card resource.
 */
package net.branera.imagesharelib

import android.content.Context
import android.view.View
import app.resources4.PromoUtils
import app.resources4.StringResourceIds

data class ShareFragmentViewState(
    private val shareFragmentConfig: ShareFragmentConfig,
    val isImagePreviewReady: Boolean
) {

    /**
     * Until the preview is ready, the status reads exporting and the progress shows; once ready,
     * it reads saved and the placeholder shows instead.
     */
    fun getStatusText(context: Context): String {
        return if (isImagePreviewReady) context.getString(StringResourceIds.saved) else context.getString(StringResourceIds.exporting)
    }

    fun getProgressVisibility(context: Context): Int {
        return if (isImagePreviewReady) View.GONE else View.VISIBLE
    }

    fun getPlaceholderVisibility(context: Context): Int {
        return if (isImagePreviewReady) View.VISIBLE else View.GONE
    }

    /**
     * A purchase hides the pro card even when showNativeAd is set.
     */
    fun getProVisibility(context: Context): Int {
        return when {
            PromoUtils.isPurchased(context) -> View.GONE
            shareFragmentConfig.showNativeAd -> View.VISIBLE
            else -> View.GONE
        }
    }

    /**
     * Is 0 when the config has no proConfig.
     */
    val proValue: Int
        get() = shareFragmentConfig.proConfig?.proCardImageRes ?: 0

    /**
     * Visible only when promos are enabled, nothing has been purchased and a proConfig exists.
     */
    fun getProBadgeVisibility(context: Context): Int {
        return when {
            !PromoUtils.isPromoEnabled(context) -> View.GONE
            PromoUtils.isPurchased(context) -> View.GONE
            shareFragmentConfig.proConfig == null -> View.GONE
            else -> View.VISIBLE
        }
    }
}
