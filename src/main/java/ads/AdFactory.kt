/*
 * Builds Vungle ad objects and default ad configs by passing the given context, placement id, size
 * or config straight to the SDK constructors. The factory holds no state, and each call returns a
 * new instance.
 */
package ads

import android.content.Context
import com.vungle.ads.AdConfig
import com.vungle.ads.InterstitialAd
import com.vungle.ads.NativeAd
import com.vungle.ads.RewardedAd
import com.vungle.ads.VungleAdSize
import com.vungle.ads.VungleBannerView

class AdFactory {

    fun createBannerView(context: Context, placementId: String, adSize: VungleAdSize): VungleBannerView {
        return VungleBannerView(context, placementId, adSize)
    }

    fun createInterstitialAd(context: Context, placementId: String, adConfig: AdConfig): InterstitialAd {
        return InterstitialAd(context, placementId, adConfig)
    }

    fun createNativeAd(context: Context, placementId: String): NativeAd {
        return NativeAd(context, placementId)
    }

    fun createRewardedAd(context: Context, placementId: String, adConfig: AdConfig): RewardedAd {
        return RewardedAd(context, placementId, adConfig)
    }

    fun createAdConfig(): AdConfig {
        return AdConfig()
    }
}
