// Stand-in for Unity SCAR: the adapter type; c and d load an interstitial and a rewarded ad.
package com.unity3d.scar.adapter.common;

import android.content.Context;

import ads.AdConfig2;

public interface IScarAdapter {
    void c(Context context, AdConfig2 config, IScarInterstitialAdListenerWrapper callback);

    void d(Context context, AdConfig2 config, IScarRewardedAdListenerWrapper callback);
}
