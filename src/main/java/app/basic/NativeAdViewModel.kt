/*
 * Holds at most one native ad object for as long as the view model lives, hands it out on request,
 * and releases it when the view model is cleared.
 */
package app.basic

import androidx.lifecycle.ViewModel
import net.branera.adlib.AdNativeDialog

class NativeAdViewModel : ViewModel() {

    private var adNative: AdNativeDialog? = null

    fun getAdNative(): AdNativeDialog? {
        return adNative
    }

    fun setAdNative(adNative: AdNativeDialog) {
        this.adNative = adNative
    }

    fun releaseAd() {
        adNative?.releaseAd(null)
        // Dropping the reference afterwards makes later getAdNative calls return null.
        adNative = null
    }

    override fun onCleared() {
        // Releases the held ad when the activity scope ends.
        releaseAd()
        super.onCleared()
    }
}
