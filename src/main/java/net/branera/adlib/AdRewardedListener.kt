package net.branera.adlib

import com.google.android.gms.ads.AdError

/**
 * What a screen hears back from a rewarded ad it asked for: the reward was earned, or the ad went
 * away without one (closed early, failed to load, or rewards are off).
 */
interface AdRewardedListener {
    fun onRewarded()
    fun onClosed()
}

/**
 * Waits for the ad to load, shows it, and reports the outcome to [listener]. Only an earned
 * reward calls onRewarded; every other ending calls onClosed once.
 */
fun AdRewarded.setListener(
    listener: AdRewardedListener,
    placement: String = DEFAULT_PLACEMENT,
    source: String = ""
) {
    var finished = false
    fun finish(rewarded: Boolean) {
        if (finished) return
        finished = true
        if (rewarded) listener.onRewarded() else listener.onClosed()
    }
    setListener(object : RewardedAdListener() {
        override fun onAdLoaded(rewardedAd: AdRewarded) {
            rewardedAd.showAd(object : AdEventListener() {
                override fun onAdShown() {}

                override fun onAdDismissed() = finish(false)

                override fun onAdFailedToLoad(adError: AdError) = finish(false)

                // The ad reports the earned reward as its custom event.
                override fun onCustomEvent(id: String, message: String) = finish(true)
            }, placement, source)
        }

        // Sent when rewards are off or no ad unit could load: no reward.
        override fun onAdShown() = finish(false)

        override fun onAdDismissed() = finish(false)
    })
}

private const val DEFAULT_PLACEMENT = "rewarded_item"
