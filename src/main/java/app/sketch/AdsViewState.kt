/*
 * Derives banner layout values from the ad config and the premium status. getBannerHeight picks
 * one of three dimension resources by comparing the screen height with two threshold dimensions.
 * The banner shows only for non-premium users when the config asks for it, while the premium ad
 * shows for every non-premium user whatever the config says.
 */
package app.sketch

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.resources4.PromoUtils
import app.screen.ScreenUtils
import net.branera.imagesketchlib.SketchAdsConfig

data class AdsViewState(val sketchAdsConfig: SketchAdsConfig) {

    fun getBannerHeight(context: Context): Int {
        val screenHeight = ScreenUtils.getScreenHeight()
        val bannerSmallSize = context.resources.getDimensionPixelSize(R.dimen.sizeBannerMinScreenHeight)
        val bannerSmallSize2 = context.resources.getDimensionPixelSize(R.dimen.sizeBannerNormalScreenHeight)
        return when {
            screenHeight <= bannerSmallSize -> context.resources.getDimensionPixelSize(R.dimen.bannerSmallHeight)
            // The ranges meet without gaps: with thresholds of 600 and 800 px, a 600 px screen is
            // small, a 700 px screen is normal and an 801 px screen is big.
            screenHeight in (bannerSmallSize + 1)..bannerSmallSize2 -> context.resources.getDimensionPixelSize(
                    R.dimen.bannerNormalHeight)
            else -> context.resources.getDimensionPixelSize(R.dimen.bannerBigHeight)
        }
    }

    fun getUnspecifiedHeight() = ViewGroup.LayoutParams.MATCH_PARENT

    fun getAdsVisibility(context: Context): Int
            = when {
                !PromoUtils.isPremium(context) && sketchAdsConfig.showBanner -> View.VISIBLE
                else -> View.GONE
            }

    fun isAdsVisible(context: Context) = getAdsVisibility(context) == View.VISIBLE

    fun getPremiumAdVisibility(context: Context): Int =
            when {
                PromoUtils.isPremium(context) -> View.GONE
                else -> View.VISIBLE
            }
}
