/*
 * Fetches a rewarded video ad by trying three ad unit ids in order until one fills, and shows it
 * when asked. setListener starts a load that only reports to the RewardedAdListener. showAd stores
 * its AdEventListener, placement and source, then either shows the ready ad or starts a load that
 * shows it on success. Load and impression logs carry the mediation adapter class name from the
 * ad's response info. Once shown, an ad is dropped after dismissal, a failed show or a reward, and
 * showing is cleared, so the next showAd loads a new one.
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
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * An admob rewarded ad loader and caller
 */
public class VideoRewardedAd implements AdRewarded {

  /**
   * Namespace for ad log
   */
  private static final String REWARD_NAMESPACE = "reward";

  /**
   * Ad unit ids tried by loadAd from index 0 upward; marketIndex reaching the list size means
   * every unit failed.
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
   * Tells showAd that a request is already in flight, so it does not issue another.
   */
  public boolean loading = false;
  /**
   * While true, showAd ignores calls, so a second show cannot begin before the current ad closes
   * or pays out.
   */
  public boolean showing = false;


  /**
   * Interface for loader and caller
   */
  public RewardedAdListener callback;

  /**
   * Assigned by showAd before the ad is shown, so the full-screen callbacks can use it.
   */
  public AdEventListener listener;
  public final WeakReference<Activity> activityRef;
  public View hostView;

  /**
   * Attached to every loaded ad, forwarding its display events to listener and clearing rewardedAd
   * and showing when the ad closes or fails to show.
   */
  public final FullScreenContentCallback contentCallback = new FullScreenContentCallback() {

    @Override
    public void onAdClicked() {
      listener.onAdClicked();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
      rewardedAd = null;
      showing = false;
      listener.onAdOpened();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
      rewardedAd = null;
      showing = false;
      listener.onAdFailedToLoad(adError);
    }

    @Override
    public void onAdImpression() {
      listener.onAdImpression();
    }

    @Override
    public void onAdShowedFullScreenContent() {
      // Read before the activity check, so the impression log records which mediation adapter
      // served the ad.
      String response_id = rewardedAd.getResponseInfo().getMediationAdapterClassName();
      // The activity may have been collected; the event is then not logged.
      Activity activity = activityRef.get();
      if (activity != null) {
        AdUtil.logImpressionEvent(
          activity,
          REWARD_NAMESPACE,
          marketIndex,
          activity.getClass().getSimpleName(),
          marketIndex,
          response_id,
          0);
      }
      listener.onAdShown();

      super.onAdShowedFullScreenContent();
    }
  };
  /**
   * The loaded ad, or null when none is ready; it is set on load and cleared once used.
   */
  public RewardedAd rewardedAd;
  public String source;
  public String placement;

  /**
   * Creates the ad and reads its ad unit ids
   *
   * @param activity activity context
   */
  public VideoRewardedAd(@NonNull final Activity activity, View hostRootView) {
    this.hostView = hostRootView;
    this.activityRef = new WeakReference<>(activity);
    initMarkets();
  }

  /**
   * Initialize the market list
   */
  private void initMarkets() {
    Context context = activityRef.get();
    if (context == null) {
      return;
    }
    marketNames.clear();
    marketNames.add(context.getString(AdResourceIds.rewarded_market_high));
    marketNames.add(context.getString(AdResourceIds.rewarded_market_medium));
    marketNames.add(context.getString(AdResourceIds.rewarded_market_low));
    // When rewards are disabled, the host view is made invisible and one pixel tall.
    if (!AdSetting.isRewardEnabled(context) && hostView != null) {
      hostView.setVisibility(View.INVISIBLE);
      hostView.getLayoutParams().height = 1;
    }
  }


  /**
   * If ad reward is earned, log it and call callback for real reward logic
   *
   * @param placement  ad placement given by caller
   * @param source     ad source given by caller
   * @param listener   callback calling listener given by caller
   * @param rewardItem reward item
   */
  private void onRewardEarned(final String placement, final String source, @NonNull final AdEventListener listener,
                              final RewardItem rewardItem) {
    Activity activity = activityRef.get();
    if (activity != null) {
      AdUtil.logRewardEvent(activity, "reward_earned", activity.getClass().getSimpleName(), marketIndex, placement,
        source);
    }
    // A paid reward uses up the ad, so a later showAd has to load a new one.
    VideoRewardedAd.this.rewardedAd = null;
    showing = false;
    listener.onCustomEvent(placement, source);
  }

  /**
   * Loads the ad unit at the current market index, moving on to the next one on failure
   */
  private void loadAd(final boolean showOnReady) {
    Context context = activityRef.get();
    if (context == null) {
      return;
    }
    this.requestTime = System.currentTimeMillis();
    // Example: with three ids, a fourth attempt has marketIndex 3, so the miss is logged, both
    // listeners hear of it and the index resets to 0.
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

    RewardedAdLoadCallback rewardAdLoadCallback = new RewardedAdLoadCallback() {
      @Override
      public void onAdLoaded(@NonNull RewardedAd ad) {
        loading = false;
        // requestTime was set when this unit's request began, so a fill after fallbacks measures
        // only the last request.
        final long delay = System.currentTimeMillis() - requestTime;
        rewardedAd = ad;
        rewardedAd.setFullScreenContentCallback(contentCallback);
        Activity activity = activityRef.get();
        if (activity != null) {
          AdUtil.logAdLoadEvent(activity, REWARD_NAMESPACE, marketIndex,
            activity.getClass().getSimpleName(), marketIndex, delay,
            ad.getResponseInfo().getMediationAdapterClassName());
        }
        if (callback != null) {
          callback.onAdLoaded(VideoRewardedAd.this);
        }
        // Reset after logging so the success log keeps the index of the unit that filled and the
        // next load starts from the first unit.
        marketIndex = 0;
        if (showOnReady) {
          showAd(listener, placement, source);
        }
      }

      @Override
      public void onAdFailedToLoad(@NonNull LoadAdError adError) {
        // Advances to the next, lower unit; the recursive call ends the chain when the index
        // passes the end of the list.
        marketIndex++;
        rewardedAd = null;
        loadAd(showOnReady);
      }
    };
    RewardedAd.load(context,
      marketNames.get(marketIndex),
      new AdRequest.Builder().build(),
      rewardAdLoadCallback
    );
  }

  @Override
  public void showAd(@NonNull final AdEventListener listener, final String placement, final String source) {
    if (showing) {
      return;
    }
    this.listener = listener;
    this.placement = placement;
    this.source = source;

    if (rewardedAd != null) {
      showing = true;
      rewardedAd.show(activityRef.get(),
        rewardItem -> onRewardEarned(placement, source, listener, rewardItem));
    } else if (!loading) {
      // A load already pending is not started twice: it reports to the callback, whose
      // onAdLoaded calls showAd again.
      loadAd(true);
    }

  }

  @Override
  public void setListener(RewardedAdListener listener) {
    // With rewards off, the listener is told the ad was shown and nothing is loaded or stored.
    if (activityRef.get() != null && !AdSetting.isRewardEnabled(activityRef.get())) {
      listener.onAdShown();
      return;
    }
    this.callback = listener;
    if (isAdReady()) {
      listener.onAdLoaded(this);
    } else {
      // showOnReady is false here, so the result only notifies the callback; showAd must be called
      // to display it.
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
    // Notifies a waiting callback once and drops it; clearing loading also allows a new load from
    // showAd.
    if (loading && callback != null) {
      callback.onAdDismissed();
      callback = null;
    }
    loading = false;
  }

  public boolean isAdReady() {
    return rewardedAd != null;
  }
}
