// Stand-in for Vungle: a native ad for one placement (nothing is ever loaded).
package com.vungle.ads;

import android.content.Context;

public class NativeAd {
    private final String placementId;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }
}
