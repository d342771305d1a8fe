/*
 * Holds the bridge through which other code reaches the Vungle SDK's static calls. The default
 * object forwards init, bidding token, SDK version and initialized checks unchanged to VungleAds.
 */
package ads

import android.content.Context
import com.vungle.ads.InitializationListener
import com.vungle.ads.VungleAds

object VungleAdsProvider {

    /**
     * Mutable, so any other VungleSdkBridge can replace the default, and every caller of this
     * single object then sees the replacement.
     */
    var bridge: VungleSdkBridge = object : VungleSdkBridge {
        override fun init(
            context: Context,
            appId: String,
            initializationListener: InitializationListener,
        ) {
            VungleAds.init(context, appId, initializationListener)
        }

        override fun getBiddingToken(context: Context): String {
            return VungleAds.getBiddingToken(context)
        }

        override fun getSdkVersion(): String {
            return VungleAds.getSdkVersion()
        }

        override fun isInitialized(): Boolean {
            return VungleAds.isInitialized()
        }
    }
}
