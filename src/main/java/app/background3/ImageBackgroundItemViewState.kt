/*
 * Holds the state for a stock image background row. Like the custom row, it derives the failure
 * icon, the progress label and the progress badge from the load result. It adds a "new" badge
 * taken from the background model and a premium-lock badge that depends on promo status.
 */
package app.background3

import android.content.Context
import android.view.View.GONE
import android.view.View.VISIBLE
import app.background2.BackgroundSelection
import app.resources4.PromoUtils
import background.segmentation.BackgroundItemState
import net.branera.segmentationuilib.views.background.selection.BackgroundItemViewConfiguration

data class ImageBackgroundItemViewState(
    override val backgroundDataModel: BackgroundSelection,
    override var backgroundLoadResult: BackgroundItemState?,
    override var isSelected: Boolean,
    override val backgroundItemViewConfiguration: BackgroundItemViewConfiguration
) : BackgroundItemViewState() {

    val placeholderRes: Int
        get() = backgroundItemViewConfiguration.failedIconRes

    val loadedVisibility: Int
        get() = if (backgroundLoadResult?.isFailed == true) VISIBLE else GONE

    /**
     * Prefixes "%" to the progress converted with toInt, which gives "%null" when the result or
     * progress is missing.
     */
    val progressText: String
        get() = "%${backgroundLoadResult?.progress?.toInt()}"

    /**
     * A row that is neither selected nor holding a CombinedItemState never shows the badge.
     * Otherwise the badge shows only while loading is in progress.
     */
    val badgeVisibility: Int
        get() = if ((backgroundLoadResult is BackgroundItemState.CombinedItemState) || isSelected) {
            if (backgroundLoadResult?.isInProgress == true) VISIBLE else GONE
        } else {
            GONE
        }

    val newBadgeVisibility: Int
        get() = if (backgroundDataModel.background.isNew) VISIBLE else GONE

    fun getPremiumBadgeVisibility(context: Context): Int
            = if(isPremiumLocked(context)) VISIBLE else GONE

    /**
     * An enabled promo unlocks every item. With the promo off, a null premium flag counts as
     * unlocked.
     */
    fun isPremiumLocked(context: Context): Boolean {
        return if(PromoUtils.isPromoEnabled(context)) {
            false
        } else {
            backgroundDataModel.background.premium ?: false
        }
    }
}
