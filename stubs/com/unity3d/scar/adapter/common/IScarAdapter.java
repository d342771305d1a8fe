// Stand-in for Unity SCAR: the adapter type; c and d load an interstitial and a rewarded ad.
package com.unity3d.scar.adapter.common;

import android.content.Context;

import ads.ScarAdConfig;

public interface IScarAdapter {
    void c(Context context, ScarAdConfig config, IScarInterstitialAdListenerWrapper callback);

    void d(Context context, ScarAdConfig config, IScarRewardedAdListenerWrapper callback);
}
