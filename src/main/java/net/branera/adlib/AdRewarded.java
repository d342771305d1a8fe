/*
 * Contract for a rewarded ad that can be shown, dismissed and queried for its loaded and showing
 * state.
 */
package net.branera.adlib;

public interface AdRewarded {

    void setListener(RewardedAdListener listener);

    void showAd(final AdEventListener adEventListener, final String source, final String outlet);

    void dismiss();

    boolean isLoaded();

    boolean isShowing();

    enum AdRewardedType {
        NORMAL,
        INTERSTITIAL
    }
}
