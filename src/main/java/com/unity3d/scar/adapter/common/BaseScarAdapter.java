/*
 * Gives ScarAdapter implementations a shared show path and signal collection, and leaves both load
 * methods to subclasses. Loaded ads are looked up by placement in a concurrent map, and the ad
 * picked for showing is kept in currentAd. Failures go to the error handler passed to the
 * constructor.
 */
package com.unity3d.scar.adapter.common;

import android.app.Activity;
import android.content.Context;

import ads.ScarAd;
import signals.SignalCollectionCallback;
import signals.SignalGenerator;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class BaseScarAdapter implements ScarAdapter {

    /**
     * The constructor does not set this field, so it must be assigned before generateSignals,
     * which calls it directly.
     */
    public SignalGenerator signalProvider;
    public ScarAd currentAd;
    public IAdsErrorHandler errorHandler;
    public Map<String, ScarAd> adsByPlacement = new ConcurrentHashMap<>();

    public BaseScarAdapter(IAdsErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public void generateSignals(Context context, String[] formats, String[] placements, SignalCollectionCallback signalsCallback) {
        signalProvider.generateSignals(context, formats, placements, signalsCallback);
    }

    @Override
    public void showAd(final Activity activity, String adId, String placement) {
        // A null placement makes ConcurrentHashMap.get throw NullPointerException instead of
        // reaching the error handler.
        ScarAd adToShow = adsByPlacement.get(placement);

        if (adToShow == null) {
            errorHandler.handleError(GmaAdError.noAdError(placement, adId, "Could not find ad for placement '" + placement + "'."));
        } else {
            currentAd = adToShow;
            // The show call is handed to Utils.runOnUiThread instead of running on the calling
            // thread.
            Utils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    currentAd.show(activity);
                }
            });
        }
    }
}
