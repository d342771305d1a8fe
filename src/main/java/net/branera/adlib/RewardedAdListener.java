/*
 * Rewarded-ad callbacks whose load callback, unlike AdEventListener's, receives the loaded ad.
 */
package net.branera.adlib;

public abstract class RewardedAdListener {
    public abstract void onAdShown();
    public abstract void onAdDismissed();
    public abstract void onAdLoaded(AdRewarded rewardedAd);
}
