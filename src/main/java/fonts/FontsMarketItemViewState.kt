/*
 * Describes one font group row and works out its action button's text, colours and visibility. The
 * inputs are the latest download response, the group's fonts, an active promo and the group's
 * availability type. Every getter is recalculated on each call, so a changed response appears only
 * after the row is bound again. multipleFontDownloadResponse is a mutable constructor property, so
 * it takes part in this data class's equals and hashCode, and assigning it changes both.
 */
package fonts

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import app.fontdownload.MultipleFontDownloadResponse
import app.market.MarketDrawables
import app.market.MarketLibColors
import app.market.MarketStrings
import net.branera.fontslib.model.AvailableType
import net.branera.fontslib.model.DisplayListType
import net.branera.fontslib.model.MarketItem
import app.resources4.PromoUtils
import app.resources4.StringResourceIds

data class FontsMarketItemViewState(
    val marketItem: MarketItem,
    var multipleFontDownloadResponse: MultipleFontDownloadResponse?
) {

    val previewImage: String
        get() = marketItem.marketGroupPreviewImage

    // True when every font of the group is downloaded or belongs to the main list
    val isDownloaded: Boolean
        get() = marketItem.fontItemList.all {
            // `all` returns true for an empty font list, so a group with no fonts counts as
            // downloaded.
            it.isDownloaded || it.displayListType == DisplayListType.MAIN
        }

    /**
     * A Success response shows the use style even while the group's own fonts still read as not
     * downloaded.
     */
    fun getBackgroundDrawable(context: Context): Drawable? = when (multipleFontDownloadResponse) {
        is MultipleFontDownloadResponse.Success -> ContextCompat.getDrawable(context, MarketDrawables.bg_button_use)
        else -> if (isDownloaded) {
            // Loading and Error responses fall through to the downloaded check, so these look like
            // no response at all.
            ContextCompat.getDrawable(context, MarketDrawables.bg_button_use)
        } else {
            ContextCompat.getDrawable(context, MarketDrawables.bg_button_available_type)
        }
    }

    /**
     * Loading, Success and Error win first; otherwise downloaded, then an active promo,
     * then availability. FREE and REWARDED share the free label.
     */
    fun getButtonText(context: Context): String = when (multipleFontDownloadResponse) {
        is MultipleFontDownloadResponse.Loading -> context.getString(StringResourceIds.downloading).uppercase()
        is MultipleFontDownloadResponse.Success -> context.getString(StringResourceIds.use).uppercase()
        is MultipleFontDownloadResponse.Error -> context.getString(StringResourceIds.try_process_again).uppercase()
        else -> {
            // For example, a REWARDED group that is not downloaded, with no promo and no response,
            // gets the free label. The same group with an Error response gets the try-again text
            // instead, because the response is checked first.
            when {
                isDownloaded -> context.getString(StringResourceIds.use).uppercase()
                PromoUtils.isPromoActive(context) -> context.getString(StringResourceIds.promo_free).uppercase()
                else -> when (marketItem.marketAvailableType) {
                    AvailableType.FREE -> context.getString(StringResourceIds.promo_free).uppercase()
                    AvailableType.REWARDED -> context.getString(StringResourceIds.promo_free).uppercase()
                    AvailableType.PRO -> context.getString(MarketStrings.market_item_pro).uppercase()
                }
            }
        }
    }

    /**
     * Uses the same conditions as getBackgroundDrawable: black text for the use style, white
     * otherwise.
     */
    fun getTextColor(context: Context) = when (multipleFontDownloadResponse) {
        is MultipleFontDownloadResponse.Success -> ContextCompat.getColor(context, MarketLibColors.marketlib_black)
        else -> if (isDownloaded) {
            ContextCompat.getColor(context, MarketLibColors.marketlib_black)
        } else {
            ContextCompat.getColor(context, MarketLibColors.marketlib_white)
        }
    }

    /**
     * The button is visible only for a REWARDED group that has no Success response, is not
     * downloaded and has no active promo. This still holds during Loading or after an Error.
     */
    fun getButtonVisibility(context: Context): Int = when (multipleFontDownloadResponse) {
        is MultipleFontDownloadResponse.Success -> View.GONE
        else -> when {
            isDownloaded -> View.GONE
            PromoUtils.isPromoActive(context) -> View.GONE
            else -> when (marketItem.marketAvailableType) {
                AvailableType.FREE -> View.GONE
                AvailableType.PRO  -> View.GONE
                AvailableType.REWARDED -> View.VISIBLE

            }
        }
    }

    /**
     * While a promo is active, a PRO group is not locked, and the fragment downloads it directly
     * instead of asking the parent.
     */
    fun isLockedPro(context: Context) = marketItem.marketAvailableType == AvailableType.PRO && !PromoUtils.isPromoActive(context)
}
