package net.branera.adlib;

import com.google.android.gms.ads.AdError;

/**
 * Subclasses must implement the four abstract callbacks; the other four default to doing nothing.
 */
public abstract class AdEventListener {
    public abstract void onAdShown();
    public abstract void onAdDismissed();
    public void onAdLoaded(){}
    public abstract void onAdFailedToLoad(AdError adError);

    public void onAdClicked(){}
    public void onAdImpression(){}
    public void onAdOpened(){}

    public abstract void onCustomEvent(String id, String message);
}
