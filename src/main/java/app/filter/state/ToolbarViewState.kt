/*
 * Derives the toolbar's visibilities, icon and button label from two inputs: whether the selected
 * item is premium, and the ad config. Every getter takes a Context because the PromoUtils
 * premium-user check and the resource lookups need one. Results can therefore differ between calls
 * if the user's premium status changes.
 */
package app.filter.state

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.resources4.PromoUtils
import app.resources4.StringResourceIds
import net.branera.imagefilterlib.FilterAdsConfig

data class ToolbarViewState(
        val isSelectedItemPremium: Boolean,
        val filterAdsConfig: FilterAdsConfig
) {

    /**
     * The banner shows only for users who are not premium, and only when the config enables it.
     */
    fun getAdsVisibility(context: Context) = if (!PromoUtils.isPremiumUser(context) && filterAdsConfig.showBanner) View.VISIBLE else View.GONE

    /**
     * This is the opposite of getPremiumVisibility: it is GONE exactly when the premium marker is
     * shown.
     */
    fun getInvertedPremiumVisibility(context: Context) = if (isPremiumShown(context)) View.GONE else View.VISIBLE

    /**
     * Shows the export icon when showExport is set and the check icon otherwise, with both tinted
     * white; the result is nullable because getDrawable is.
     */
    fun getIconDrawable(context: Context) =
            if (filterAdsConfig.showExport) {
                ContextCompat.getDrawable(context, DrawableRes.ic_export)?.apply {
                    DrawableCompat.setTint(this, Color.WHITE)
                }
            } else {
                ContextCompat.getDrawable(context, DrawableRes.ic_check_lib)?.apply {
                    DrawableCompat.setTint(this, Color.WHITE)
                }
            }

    /**
     * The label follows the same showExport switch as the icon, so the label and the icon always
     * stay paired.
     */
    fun getButtonText(context: Context) = if (filterAdsConfig.showExport) {
        context.getString(StringResourceIds.export)
    } else {
        context.getString(StringResourceIds.apply)
    }

    /**
     * Gives the same result as getPremiumVisibility.
     */
    fun getPremiumBadgeVisibility(context: Context) = if (isPremiumShown(context)) View.VISIBLE else View.GONE

    /**
     * A premium user never sees premium markers. For example, a premium user with a premium item
     * selected gives false, while a non-premium user with the same item gives true.
     */
    fun isPremiumShown(context: Context): Boolean {
        if (PromoUtils.isPremiumUser(context)) return false
        return isSelectedItemPremium
    }

    fun getPremiumVisibility(context: Context) = if (isPremiumShown(context)) View.VISIBLE else View.GONE
}
