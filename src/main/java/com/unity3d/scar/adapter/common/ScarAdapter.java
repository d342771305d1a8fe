/*
 * Declares four ad operations: show by placement, load with a load callback, load with a show
 * callback, and signal collection. BaseScarAdapter implements only showAd and generateSignals.
 */
package com.unity3d.scar.adapter.common;

import android.app.Activity;
import android.content.Context;

import ads.ScarAdConfig;
import signals.SignalCollectionCallback;

public interface ScarAdapter {

    void showAd(Activity activity, String adId, String placement);

    void loadAd(Context context, ScarAdConfig adConfig, AdLoadCallback callback);

    void loadAdWithShowListener(Context context, ScarAdConfig adConfig, AdShowCallback showCallback);

    void generateSignals(Context context, String[] formats, String[] placements, SignalCollectionCallback signalsCallback);
}
