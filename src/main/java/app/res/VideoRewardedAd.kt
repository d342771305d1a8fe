/*
 * Holds the share screen's state as LiveData for observers.
 */
package app.res

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import net.branera.billinglib.PurchaseResult
import net.branera.imagesharelib.ShareFragmentConfig
import net.branera.imagesharelib.ShareFragmentViewState

/**
 * setupShare must run first. updateWatermark and onPurchaseResult copy the current value, so they
 * do nothing while it is null.
 */
class VideoRewardedAd : ViewModel() {

    private val stateLiveData = MutableLiveData<ShareFragmentViewState>()

    private var shareFragmentConfig: ShareFragmentConfig? = null

    private var filePath: String? = null

    private var isShareAllowed = true

    fun getStateLiveData(): LiveData<ShareFragmentViewState> = stateLiveData

    fun updateWatermark(watermarkVisible: Boolean) {
        // This writes the given flag into isImagePreviewReady on a copy of the current state.
        // LiveData requires the value to be set on the main thread.
        stateLiveData.value = stateLiveData.value?.copy(isImagePreviewReady = watermarkVisible)
    }

    fun onPurchaseResult(purchaseResult: PurchaseResult) {
        if (purchaseResult == PurchaseResult.PURCHASED) {
            // Re-emits the current state
            stateLiveData.value = stateLiveData.value?.copy()
        }
    }

    fun setupShare(shareFragmentConfig: ShareFragmentConfig, filePath: String, isShareAllowed: Boolean) {
        this.shareFragmentConfig = shareFragmentConfig
        this.filePath = filePath
        this.isShareAllowed = isShareAllowed

        // This replaces any earlier state entirely, so earlier updateWatermark changes are lost.
        stateLiveData.value = ShareFragmentViewState(shareFragmentConfig, isShareAllowed)
    }

}
