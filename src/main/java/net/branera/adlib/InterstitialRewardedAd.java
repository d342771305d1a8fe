/*
 * Loads a rewarded interstitial ad through a waterfall of three ad unit ids and shows it on
 * request. loadAd tries the unit at marketIndex. On each failure it advances the index and tries
 * again, until one unit loads or the list runs out, and either way the index goes back to 0. The
 * RewardedAdListener given to setListener hears load outcomes, while the AdEventListener passed to
 * showAd hears display, click and reward events. A loaded ad is used once: dismissal, a failed
 * show or an earned reward drops it and clears showing, so the next showAd starts a fresh load.
 */
package net.branera.adlib;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * An admob rewarded interstitial ad loader and caller
 *
 */
public class InterstitialRewardedAd implements AdRewarded {

  /**
   * Namespace for ad log
   */
  private static final String INTER_REW_NAMESPACE = "reward_inter";

  /**
   * Ad unit ids in the order loadAd tries them, filled by initMarkets; marketIndex points into
   * this list and equals its size once every unit has failed.
   */
  public final List<String> marketNames = new ArrayList<>();
  /**
   * Current market index
   */
  public int marketIndex = 0;
  /**
   * Timestamp marker of the latest ad request
   */
  public long requestTime = 0;

  /**
   * True from the start of a request until a unit loads, the waterfall runs out, or dismiss clears
   * it; showAd checks it so it does not start a second load.
   */
  public boolean loading = false;
  /**
   * Set by showAd just before showing and cleared when the ad closes, fails to show or pays a
   * reward; while it is true, showAd returns at once.
   */
  public boolean showing = false;


  /**
   * Interface for loader and caller
   */
  public RewardedAdListener callback;
  /**
   * Held weakly, so every use reads it again; when the activity is gone, loading is skipped and so
   * is the logging.
   */
  public final WeakReference<Activity> activityRef;
  public View hostView;
  /**
   * Set by showAd before any show call, so the full-screen callbacks below can reach it; loadAd's
   * success path also hands it back to showAd.
   */
  public AdEventListener listener;
  public final FullScreenContentCallback contentCallback = new FullScreenContentCallback() {
    @Override
    public void onAdClicked() {
      listener.onAdClicked();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
      // A shown ad cannot be shown again, so it is dropped and isAdReady turns false.
      interstitialAd = null;
      showing = false;
      listener.onAdOpened();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
      interstitialAd = null;
      showing = false;
      listener.onAdFailedToLoad(adError);
    }

    @Override
    public void onAdImpression() {
      listener.onAdImpression();
    }

    @Override
    public void onAdShowedFullScreenContent() {
      // The activity may have been collected; the event is then not logged.
      Activity activity = activityRef.get();
      if (activity != null) {
        AdUtil.logImpressionEvent(
          activity,
          INTER_REW_NAMESPACE,
          marketIndex,
          activity.getClass().getSimpleName(),
          marketIndex,
          "null",
          0);
      }
      listener.onAdShown();

      super.onAdShowedFullScreenContent();
    }
  };
  /**
   * Null when no ad is ready; showAd and isAdReady both test this field.
   */
  public RewardedInterstitialAd interstitialAd;
  /**
   * With placement, keeps the last showAd arguments so a load started by showAd can show the ad
   * with them once it completes.
   */
  public String source;
  public String placement;


  /**
   * Creates the ad and reads its ad unit ids
   *
   * @param activity activity context
   */
  public InterstitialRewardedAd(@NonNull final Activity activity, View hostRootView) {
    this.hostView = hostRootView;
    this.activityRef = new WeakReference<>(activity);
    initMarkets();
  }


  @Override
  public void showAd(@NonNull final AdEventListener listener, final String placement, final String source) {
    if (showing) {
      return;
    }
    this.listener = listener;
    this.placement = placement;
    this.source = source;

    if (interstitialAd != null) {
      showing = true;
      // The reward callback passes this call's own arguments on to onRewardEarned.
      interstitialAd.show(activityRef.get(), new OnUserEarnedRewardListener() {
        @Override
        public void onUserEarnedReward(RewardItem rewardItem) {
          onRewardEarned(placement, source, listener, rewardItem);
        }
      });
    } else if (!loading) {
      // A load already pending is not started twice: it reports to the callback, whose
      // onAdLoaded calls showAd again.
      loadAd(true);
    }

  }

  @Override
  public void setListener(RewardedAdListener listener) {
    // With rewards turned off, the listener is told at once that the ad was shown and is not
    // stored, so no load starts.
    if (activityRef.get() != null && !AdSetting.isRewardEnabled(activityRef.get())) {
      listener.onAdShown();
      return;
    }
    this.callback = listener;
    // An ad that is already loaded is reported without loading another; otherwise the load uses
    // showOnReady false, so it only notifies the callback.
    if (isAdReady()) {
      listener.onAdLoaded(this);
    } else {
      loadAd(false);
    }
  }

  @Override
  public boolean isLoaded() {
    return loading;
  }

  @Override
  public boolean isShowing() {
    return showing;
  }


  @Override
  public void dismiss() {
    // Only a pending load has a callback waiting; dropping the callback keeps a later load result
    // from reaching it, and clearing loading lets showAd start a new load.
    if (loading && callback != null) {
      callback.onAdDismissed();
      callback = null;
    }
    loading = false;
  }

  /**
   * Initialize the market list
   */
  public final void initMarkets() {
    Context context = activityRef.get();
    if (context == null) {
      return;
    }
    marketNames.clear();
    // The order here sets the waterfall, because loadAd starts at index 0.
    marketNames.add(context.getString(AdResourceIds.rewarded_inter_market_high));
    marketNames.add(context.getString(AdResourceIds.rewarded_inter_market_medium));
    marketNames.add(context.getString(AdResourceIds.rewarded_inter_market_low));
    if (!AdSetting.isRewardEnabled(context) && hostView != null) {
      hostView.setVisibility(View.INVISIBLE);
      hostView.getLayoutParams().height = 1;
    }
  }

  public boolean isAdReady() {
    return interstitialAd != null;
  }

  /**
   * If ad reward is earned, log it and call callback for real reward logic
   *
   * @param placement ad placement given by caller
   * @param source    ad source given by caller
   * @param listener  callback calling listener given by caller
   * @param rewardItem reward item
   */
  public final void onRewardEarned(final String placement, final String source, @NonNull final AdEventListener listener,
                              final RewardItem rewardItem) {
    Activity activity = activityRef.get();
    if (activity != null) {
      AdUtil.logRewardEvent(activity, "reward_inter_earned", activity.getClass().getSimpleName(), marketIndex, placement,
        source);
    }
    InterstitialRewardedAd.this.interstitialAd = null;
    showing = false;
    listener.onCustomEvent(placement, source);
  }

  /**
   * Loads the ad unit at the current market index, moving on to the next one on failure
   */
  public final void loadAd(final boolean showOnReady) {
    Context context = activityRef.get();
    if (context == null) {
      return;
    }
    this.requestTime = System.currentTimeMillis();
    // Example: if all three units fail, marketIndex reaches 3, equal to the list size, so this
    // branch reports the miss to both listeners and resets the index for the next attempt.
    if (marketIndex >= marketNames.size()) {
      AdUtil.logAdEvent(
        activityRef.get(),
        "missed_reward_impression",
        activityRef.get().getClass().getSimpleName(),
        marketIndex);
      loading = false;
      if (listener != null) {
        listener.onAdDismissed();
      }
      if (callback != null) {
        callback.onAdShown();
      }
      marketIndex = 0;
      return;
    }
    loading = true;

    RewardedInterstitialAdLoadCallback interstitialAdLoadCallback = new RewardedInterstitialAdLoadCallback() {
      @Override
      public void onAdLoaded(@NonNull RewardedInterstitialAd ad) {
        loading = false;
        // Each retry resets requestTime, so this is the latency in milliseconds of the unit that
        // filled, not of the whole waterfall.
        final long delay = System.currentTimeMillis() - requestTime;
        interstitialAd = ad;
        interstitialAd.setFullScreenContentCallback(contentCallback);
        Activity activity = activityRef.get();
        if (activity != null) {
          AdUtil.logAdLoadEvent(activity, INTER_REW_NAMESPACE, marketIndex,
            activity.getClass().getSimpleName(), marketIndex, delay, "null");
        }
        if (callback != null) {
          callback.onAdLoaded(InterstitialRewardedAd.this);
        }
        // Reset only after the log above has recorded which unit filled, so the next load starts
        // again from the first unit.
        marketIndex = 0;
        if (showOnReady) {
          showAd(listener, placement, source);
        }
      }

      @Override
      public void onAdFailedToLoad(@NonNull LoadAdError adError) {
        // Example: the first unit fails, the index goes from 0 to 1, and the recursive call
        // requests the second unit.
        marketIndex++;
        interstitialAd = null;
        loadAd(showOnReady);
      }
    };
    RewardedInterstitialAd.load(context,
      marketNames.get(marketIndex),
      new AdRequest.Builder().build(),
      interstitialAdLoadCallback
    );
  }
}
