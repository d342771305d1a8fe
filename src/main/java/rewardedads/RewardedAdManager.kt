/*
 * Loads rewarded ads from three ad units read from string resources and shows the loaded ad for a
 * market item. The units are tried in order until one loads. init must run first, since it stores
 * the context, creates the disposable container and starts loading. Loading only proceeds while
 * that context is an AppCompatActivity. After the last unit fails, a main-thread timer restarts
 * from the first unit after retryDelaySeconds; a shown ad is dropped on dismissal or show failure
 * and a new load starts, so at most one ad is held.
 */
package rewardedads

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.market.MarketStrings
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import net.branera.stickerlibdata.data.db.market.StickerMarketEntity
import helpers.DisposableHelper

class RewardedAdManager {

    private var rewardedAd: RewardedAd? = null
    private lateinit var rewardedAdCompositeDisposable: CompositeDisposable
    private var context: Context? = null
    /**
     * Index in adUnitIds of the next unit to load; it is reset to 0 after a successful load and
     * after a full failed pass.
     */
    private var currentIndex = 0
    private val adUnitIds = ArrayList<String>()
    private val retryDelaySeconds = 15L
    private var cycleCompleted = false

    private var onRewardEarned: ((StickerMarketEntity) -> Unit)? = null
    private var onFallback: (() -> Unit)? = null

    /**
     * Initialize with activity/disposables
     */
    fun init(activity: Context) {
        context = activity
        rewardedAdCompositeDisposable = CompositeDisposable()
        populateAdUnitIds()
    }

    /**
     * Populate ad unit IDs from string resources and start loading
     */
    private fun populateAdUnitIds() {
        val ctx = context ?: return
        // Clearing first keeps the list at exactly three entries when init is called more than
        // once.
        adUnitIds.clear()
        adUnitIds.apply {
            add(ctx.resources.getString(MarketStrings.rewarded_market_high))
            add(ctx.resources.getString(MarketStrings.rewarded_market_medium))
            add(ctx.resources.getString(MarketStrings.rewarded_market_low))
        }
        loadAd()
    }

    /**
     * Set fallback callback when no ad available
     */
    fun setNoAdCallback(callback: (() -> Unit)?) {
        this.onFallback = callback
    }

    /**
     * Set reward callback
     */
    fun setRewardCallback(callback: ((StickerMarketEntity) -> Unit)?) {
        this.onRewardEarned = callback
    }

    /**
     * Show rewarded ad, fallback if unavailable
     */
    fun showAd(context: Context?, marketItem: StickerMarketEntity) {
        if (rewardedAd != null) {
            // The reward callback receives the marketItem passed here, not anything taken from the
            // RewardItem.
            val listener = OnUserEarnedRewardListener { handleReward(marketItem, it) }
            // When an ad exists but the context is not an AppCompatActivity, nothing is shown and
            // the fallback is not invoked.
            if (context is AppCompatActivity) {
                rewardedAd?.show(context as Activity, listener)
            }
        } else {
            onFallback?.invoke()
        }
    }

    /**
     * Attempts a single ad load
     */
    private fun loadAd() {
        // Without an AppCompatActivity context, for example after release sets it to null, no load
        // or retry is scheduled, which ends the cycle.
        if (context !is AppCompatActivity) return
        cycleCompleted = false
        // Example: with three units, failures at indices 0, 1 and 2 leave currentIndex at 3, which
        // lands here.
        if (currentIndex >= adUnitIds.size) {
            // Completed full cycle, reset and wait before retrying
            currentIndex = 0
            cycleCompleted = true
            // Clearing first cancels any timer still pending, so only one delayed retry waits at a
            // time.
            rewardedAdCompositeDisposable.clear()
            val disposable = Completable.timer(retryDelaySeconds, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe { loadAd() }
            DisposableHelper.add(rewardedAdCompositeDisposable, disposable)
            return
        }

        if (context is AppCompatActivity) {
            val callback = object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    // Reset so the load that follows this ad's use starts again at the first unit.
                    currentIndex = 0
                    rewardedAd = ad
                    // The content callback is attached here so that dismissal or a show failure
                    // clears the ad and triggers the next load.
                    rewardedAd!!.fullScreenContentCallback = fullScreenCallback
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    currentIndex++
                    rewardedAd = null
                    // Immediately try next
                    loadAd()
                }
            }

            context?.let {
                RewardedAd.load(it,
                    adUnitIds[currentIndex],
                    AdRequest.Builder().build(),
                    callback
                )
            }
        }

    }

    private fun handleReward(marketItem: StickerMarketEntity, reward: RewardItem) {
        onRewardEarned?.invoke(marketItem)
    }

    private val fullScreenCallback = object : FullScreenContentCallback()
    {
        override fun onAdShowedFullScreenContent() {}

        // An ad that fails to show cannot be reused either. It is dropped and a new load starts.
        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            rewardedAd = null
            loadAd()
        }

        override fun onAdDismissedFullScreenContent() {
            rewardedAd = null
            // load next ad cycle when user closes
            loadAd()
        }
    }

    /** Clean up resources */
    fun release() {
        // The container is lateinit, so this check avoids an exception when release runs before
        // init.
        if (::rewardedAdCompositeDisposable.isInitialized) {
            DisposableHelper.dispose(rewardedAdCompositeDisposable)
        }
        context = null
        onRewardEarned = null
        onFallback = null
    }

    // Singleton pattern
    companion object {
        /**
         * Volatile makes the instance written inside the synchronized block visible to threads
         * that read it outside the lock.
         */
        @Volatile
        private var instance: RewardedAdManager? = null

        fun getInstance(): RewardedAdManager {
                // Double-checked locking: the second null check inside the lock stops two threads
                // from each creating a manager.
                return instance ?: synchronized(this) {
                    instance ?: RewardedAdManager().also { manager ->
                        instance = manager
                    }
                }
        }

        /**
         * The next call to getInstance returns a new manager, which needs init before it loads ads.
         */
        fun clearInstance() {
            instance?.let(RewardedAdManager::release)
            instance = null
        }
    }
}
