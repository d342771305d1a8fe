/*
 * Turns a sticker pack model and its optional download resource into values for the data-bound
 * detail layout. Most properties branch on the resource status, where null means no download has
 * started. The button text falls back to the pack's downloaded flag, then the user's pro status,
 * then the availability type parsed from the item. The progress percent is computed from the item
 * counts carried in the resource's data.
 */
package app.market5

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import app.billing.Resource
import app.market.MarketDrawables
import app.market.MarketLibColors
import app.market4.FetchingData
import app.resources4.PromoUtils
import app.resources4.StringResourceIds
import net.branera.billinglib.Status
import net.branera.marketlibrary.ui.model.MarketDetailModel
import net.branera.stickerlibdata.data.common.AvailableType

data class StickerMarketDetailFragmentViewState(
    val marketDetailModel: MarketDetailModel.Sticker,
    var downloadFetchingData: Resource<*>? = null
) {
    val title get() = marketDetailModel.previewImage
    val description get() = marketDetailModel.categoryName
    val percent: Int get() = calculatePercent()
    val priceLabel get() = marketDetailModel.coverImage
    /**
     * The percent sign comes first, so 42 gives "%42".
     */
    val progressText: String get() = "%$percent"
    val progressVisibility get() = if (downloadFetchingData?.status == Status.LOADING) View.GONE else View.VISIBLE
    val useButtonVisibility get() = if (downloadFetchingData?.status == Status.LOADING) View.VISIBLE else View.GONE
    val isLoaded get() = downloadFetchingData?.status != Status.LOADING

    /**
     * The price shows only for a REWARDED pack that has not finished downloading, is not already
     * downloaded and is viewed by a non-pro user.
     */
    fun getPriceVisibility(context: Context): Int {
        if (downloadFetchingData?.status == Status.SUCCESS) return View.GONE
        else if (marketDetailModel.isDownloaded) return View.GONE
        else if (PromoUtils.isPro(context)) return View.GONE
        else return if (AvailableType.valueOf(marketDetailModel.marketItem.availableType) == AvailableType.REWARDED) View.VISIBLE else View.GONE
    }

    fun getButtonBackground(context: Context): Drawable? {
        return when (downloadFetchingData?.status) {
            Status.SUCCESS -> ContextCompat.getDrawable(context, MarketDrawables.bg_button_download)
            Status.LOADING, Status.ERROR, null -> if (marketDetailModel.isDownloaded) {
                ContextCompat.getDrawable(context, MarketDrawables.bg_button_download)
            } else {
                ContextCompat.getDrawable(context, MarketDrawables.bg_button_download)
            }
        }
    }

    fun getButtonTextColor(context: Context): Int {
        return when (downloadFetchingData?.status) {
            Status.SUCCESS -> ContextCompat.getColor(context, MarketLibColors.marketlib_white)
            Status.LOADING, Status.ERROR, null -> if (marketDetailModel.isDownloaded) {
                ContextCompat.getColor(context, MarketLibColors.marketlib_white)
            } else {
                ContextCompat.getColor(context, MarketLibColors.marketlib_white)
            }
        }
    }

    /**
     * A non-null status decides the text first. Only with a null status do the downloaded flag,
     * then pro status, then the availability type choose it.
     */
    fun getButtonText(context: Context): String {
        return when (downloadFetchingData?.status) {
            Status.SUCCESS -> context.getString(StringResourceIds.use)
            Status.LOADING -> context.getString(StringResourceIds.downloading)
            Status.ERROR -> context.getString(StringResourceIds.try_process_again)
            else -> {
                when {
                    marketDetailModel.isDownloaded -> context.getString(StringResourceIds.use)
                    PromoUtils.isPro(context) -> context.getString(StringResourceIds.free_download)
                    else -> getNormalButtonText(context)
                }
            }
        }
    }

    private fun getNormalButtonText(context: Context): String {
        // valueOf throws IllegalArgumentException when availableType matches no constant name.
        return when (AvailableType.valueOf(marketDetailModel.marketItem.availableType)) {
            net.branera.stickerlibdata.data.common.AvailableType.FREE -> context.getString(StringResourceIds.free_download)
            net.branera.stickerlibdata.data.common.AvailableType.REWARDED -> context.getString(
                StringResourceIds.unlock_for_free
            )
            net.branera.stickerlibdata.data.common.AvailableType.PRO -> context.getString(StringResourceIds.access_pro)
        }
    }

    private fun calculatePercent(): Int {
        // The resource data must be null or a FetchingData; otherwise this cast throws.
        val fetchingData = downloadFetchingData?.data as FetchingData?
        val downloadedCount = fetchingData?.downloadedCollectionItemCount ?: 0
        val totalCount = fetchingData?.totalCollectionItemCount ?: 0
        // Both counts must be positive, which also avoids dividing by zero. For example, 3 of 8
        // items gives 37.5, which toInt truncates to 37.
        return if (totalCount > 0 && downloadedCount > 0) {
            ((downloadedCount.toDouble() / totalCount.toDouble()) * 100).toInt()
        } else {
            0
        }
    }
}
