/*
 * Pairs a market entity with the state of its download request and derives from them what the item
 * row shows: price visibility, loading or idle views, and the button's text, background and text
 * colour. Each getter switches first on the request status, where null means no request has run.
 * Only when the status does not decide does a getter look at whether the item is already
 * downloaded, then the promo check, then the entity's availableType. downloadFetchingData is a
 * var, so reassigning it changes what the same object returns. It also takes part in this data
 * class's equals and copy.
 */
package sticker.market

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import app.market.MarketDrawables
import app.market.MarketLibColors
import app.market.MarketStrings
import app.resources4.PromoUtils
import app.resources4.StringResourceIds
import net.branera.billinglib.Status
import net.branera.stickerlibdata.data.common.AvailableType
import net.branera.stickerlibdata.data.db.market.StickerMarketEntity
import app.billing.Resource

data class StickersMarketItemViewState(
    val marketItem: StickerMarketEntity,
    var downloadFetchingData: Resource<*>?
) {

    fun getPreviewImage(): String = marketItem.marketGroupPreviewImage

    fun getCategoryName(): String = marketItem.categoryName

    /**
     * The price shows only for a REWARDED item that is not downloaded and not promo-free, and
     * whose request is not SUCCESS. ERROR and LOADING are treated the same as no request.
     */
    fun getPriceVisibility(context: Context): Int =

        when (downloadFetchingData?.status) {
            Status.SUCCESS -> View.GONE
            Status.ERROR, Status.LOADING, null -> {
                when {
                    isDownloaded -> View.GONE
                    PromoUtils.isPromoFree(context) -> View.GONE
                    else -> {
                        // valueOf throws IllegalArgumentException unless availableType exactly
                        // matches a constant name.
                        when (AvailableType.valueOf(marketItem.availableType)) {
                            AvailableType.FREE,
                            AvailableType.PRO -> View.GONE
                            AvailableType.REWARDED -> View.VISIBLE
                        }
                    }
                }
            }
        }

    fun getLoadingVisibility(): Int = when (downloadFetchingData?.status) {
        Status.LOADING -> View.VISIBLE
        else -> View.GONE
    }

    /**
     * This is always the opposite of getLoadingVisibility, so exactly one of the loading or idle
     * views is visible.
     */
    fun getNotLoadingVisibility(): Int = when (downloadFetchingData?.status) {
        Status.LOADING -> View.GONE
        else -> View.VISIBLE
    }

    /**
     * Unlike the other getters, ERROR and LOADING get their own text here; only a null status
     * falls through to the downloaded, promo and type checks. For example, a REWARDED,
     * not-downloaded item shows the promo_free text with a null status and the downloading text
     * while LOADING.
     */
    fun getButtonText(context: Context): String {
        val neededText = when (downloadFetchingData?.status) {
            Status.ERROR -> context.getString(StringResourceIds.try_process_again)
            Status.SUCCESS -> context.getString(StringResourceIds.use)
            Status.LOADING -> context.getString(StringResourceIds.downloading)
            null -> {
                when {
                    isDownloaded -> context.getString(StringResourceIds.use)
                    PromoUtils.isPromoFree(context) -> context.getString(StringResourceIds.promo_free)
                    else -> when (AvailableType.valueOf(marketItem.availableType)) {
                        AvailableType.FREE -> context.getString(StringResourceIds.promo_free)
                        AvailableType.PRO -> context.getString(MarketStrings.market_item_pro)
                        AvailableType.REWARDED -> context.getString(StringResourceIds.promo_free)
                    }
                }
            }
        }
        // Kotlin's uppercase() uses the root locale, so the result does not vary with the device
        // language.
        return neededText.uppercase()
    }

    /**
     * A successful request or an already downloaded item gets the use background. Every other case
     * gets the available-type background, whatever the promo or availableType.
     */
    fun getButtonBackground(context: Context): Drawable? =
        when (downloadFetchingData?.status) {
            Status.SUCCESS -> ContextCompat.getDrawable(context, MarketDrawables.bg_button_use)
            Status.ERROR, Status.LOADING, null ->
                when {
                    isDownloaded -> {
                        ContextCompat.getDrawable(context, MarketDrawables.bg_button_use)
                    }
                    else -> {
                        ContextCompat.getDrawable(
                            context,
                            MarketDrawables.bg_button_available_type
                        )
                    }
                }
        }

    /**
     * This mirrors getButtonBackground case for case: black text goes with the use background and
     * white text with the available-type one.
     */
    @ColorInt
    fun getButtonTextColor(context: Context): Int =
        when (downloadFetchingData?.status) {
            Status.SUCCESS -> ContextCompat.getColor(context, MarketLibColors.marketlib_black)
            Status.ERROR, Status.LOADING, null ->
                when {
                    isDownloaded -> {
                        ContextCompat.getColor(context, MarketLibColors.marketlib_black)
                    }
                    else -> {
                        ContextCompat.getColor(context, MarketLibColors.marketlib_white)
                    }
                }
        }

    val isDownloaded: Boolean
        get() = marketItem.isDownloaded

    /**
     * This is true for a null status, SUCCESS and ERROR alike.
     */
    val isNotLoading: Boolean
        get() = downloadFetchingData?.status != Status.LOADING
}
