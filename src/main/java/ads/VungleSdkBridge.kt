package ads

import android.content.Context
import com.vungle.ads.InitializationListener

/**
 * The Vungle SDK calls VungleAdsProvider makes through its bridge.
 */
interface VungleSdkBridge {
    fun init(context: Context, appId: String, initializationListener: InitializationListener)

    fun getBiddingToken(context: Context): String

    fun getSdkVersion(): String

    fun isInitialized(): Boolean
}
