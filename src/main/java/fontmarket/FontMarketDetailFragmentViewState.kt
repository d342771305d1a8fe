/*
 * Derives the detail screen's action button visibility, label, text colour and background from the
 * font's market model plus the latest download response, which stays null until a download starts.
 * Each getter checks the download response first, then whether the fonts are already downloaded,
 * then the promo and the availability type. The view model replaces instances with copies as the
 * download progresses.
 */
package fontmarket

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import app.fontdownload.MultipleFontDownloadResponse
import app.resources4.PromoUtils
import app.resources4.StringResourceIds
import net.branera.fontslib.model.AvailableType
import net.branera.marketlibrary.ui.model.MarketDetailModel
import app.market.MarketDrawables
import app.market.MarketLibColors

data class FontMarketDetailFragmentViewState(
    val marketDetailModel: MarketDetailModel.Font,
    val multipleFontDownloadResponse: MultipleFontDownloadResponse? = null
) {
    val fontName: String
        get() = marketDetailModel.coverImage

    val fontFamily: String
        get() = marketDetailModel.groupName

    /**
     * Visible only for a rewarded font with no successful download, not already downloaded and no
     * free promo; for example, a PRO font that is not yet downloaded yields GONE.
     */
    fun getActionVisibility(context: Context): Int = when {
        multipleFontDownloadResponse is MultipleFontDownloadResponse.Success -> {
            View.GONE
        }
        marketDetailModel.isFontsDownloaded -> {
            View.GONE
        }
        PromoUtils.isPromoFree(context) -> {
            View.GONE
        }
        else -> {

            // This when has no else branch, so it compiles only while AvailableType has no cases
            // beyond these three.
            when (marketDetailModel.availableType) {
                AvailableType.FREE -> {
                    View.GONE
                }
                AvailableType.REWARDED -> {
                    View.VISIBLE
                }
                AvailableType.PRO -> {
                    View.GONE
                }
            }
        }
    }

    /**
     * A Loading, Success or Error response picks the label; with no response the model decides, so
     * a PRO font that is not downloaded and not promo-free shows the access_pro string.
     */
    fun getActionLabel(context: Context): String = when (multipleFontDownloadResponse) {
        is MultipleFontDownloadResponse.Loading -> {
            context.getString(StringResourceIds.downloading)
        }
        is MultipleFontDownloadResponse.Success -> {
            context.getString(StringResourceIds.use)
        }
        is MultipleFontDownloadResponse.Error -> {
            context.getString(StringResourceIds.try_process_again)
        }
        else -> {
            when {
                marketDetailModel.isFontsDownloaded -> {
                    context.getString(StringResourceIds.use)
                }
                PromoUtils.isPromoFree(context) -> {
                    context.getString(StringResourceIds.promo_free)
                }
                else -> {
                    when (marketDetailModel.availableType) {
                        AvailableType.FREE -> {
                            context.getString(StringResourceIds.free_download)
                        }
                        AvailableType.REWARDED -> {
                            context.getString(StringResourceIds.unlock_for_free)
                        }
                        AvailableType.PRO -> {
                            context.getString(StringResourceIds.access_pro)
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the same two checks as getActionDrawable, so black text pairs with bg_button_use and
     * white text with bg_button_download.
     */
    fun getActionTextColor(context: Context): Int = when {
        multipleFontDownloadResponse is MultipleFontDownloadResponse.Success -> {
            ContextCompat.getColor(context, MarketLibColors.marketlib_black)
        }
        marketDetailModel.isFontsDownloaded -> {
            ContextCompat.getColor(context, MarketLibColors.marketlib_black)
        }
        else -> {
            ContextCompat.getColor(context, MarketLibColors.marketlib_white)
        }
    }

    /**
     * Any response other than Success, including Loading and Error, keeps the download background
     * unless the fonts were already downloaded.
     */
    fun getActionDrawable(context: Context): Drawable? = when {
        multipleFontDownloadResponse is MultipleFontDownloadResponse.Success -> {
            ContextCompat.getDrawable(context, MarketDrawables.bg_button_use)
        }
        marketDetailModel.isFontsDownloaded -> {
            ContextCompat.getDrawable(context, MarketDrawables.bg_button_use)
        }
        else -> {
            ContextCompat.getDrawable(context, MarketDrawables.bg_button_download)
        }
    }
}
