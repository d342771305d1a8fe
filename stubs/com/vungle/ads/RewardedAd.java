// Stand-in for Vungle: a rewarded ad for one placement (nothing is ever loaded).
package com.vungle.ads;

import android.content.Context;

public class RewardedAd {
    private final String placementId;

    public RewardedAd(Context context, String placementId, AdConfig adConfig) {
        this.placementId = placementId;
    }
}
