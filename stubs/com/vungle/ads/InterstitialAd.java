// Stand-in for Vungle: an interstitial ad for one placement (nothing is ever loaded).
package com.vungle.ads;

import android.content.Context;

public class InterstitialAd {
    private final String placementId;

    public InterstitialAd(Context context, String placementId, AdConfig adConfig) {
        this.placementId = placementId;
    }
}
