/*
 * Builds error values for ad load, show, signal and lookup failures. Each error is tagged with a
 * GMAEvent and reported under the domain "GMA". The static factories fill in the message and a
 * varargs data array, which usually holds the placement ID, the ad ID and the message again.
 */
package com.unity3d.scar.adapter.common;

import ads.ScarAdConfig;

public class GmaAdError extends ScarAdError {

    public GmaAdError(GMAEvent event, String message, Object... data) {
        super(event, message, data);
    }

    /**
     * Delegates to the first constructor with a null message and passes the varargs array through
     * unchanged.
     */
    public GmaAdError(GMAEvent event, Object... data) {
        this(event, null, data);
    }

    public static GmaAdError adNotLoadedError(ScarAdConfig adConfig) {
        // For placement ID "banner" the message reads "Cannot show ad that is not loaded for
        // placement banner"; a null adConfig throws NullPointerException at this line.
        String msg = String.format("Cannot show ad that is not loaded for placement %s", adConfig.getPlacementId());
        return new GmaAdError(GMAEvent.AD_NOT_LOADED_ERROR, msg, adConfig.getPlacementId(), adConfig.getAdId(), msg);
    }

    public static GmaAdError scarUnsupportedError(String msg) {
        // This call resolves to the (event, message, data) constructor, so msg becomes the message
        // and the data array is empty.
        return new GmaAdError(GMAEvent.SCAR_UNSUPPORTED, msg);
    }

    public static GmaAdError loadFailedError(ScarAdConfig adConfig, String msg) {
        return new GmaAdError(GMAEvent.INTERNAL_LOAD_ERROR, msg, adConfig.getPlacementId(), adConfig.getAdId(), msg);
    }

    public static GmaAdError showFailedError(ScarAdConfig adConfig, String msg) {
        return new GmaAdError(GMAEvent.INTERNAL_SHOW_ERROR, msg, adConfig.getPlacementId(), adConfig.getAdId(), msg);
    }

    public static GmaAdError signalsFailedError(String msg) {
        // Here the data array holds only msg, because there is no placement or ad ID to report.
        return new GmaAdError(GMAEvent.INTERNAL_SIGNALS_ERROR, msg, msg);
    }

    public static GmaAdError noAdError(String placementId, String adId, String msg) {
        return new GmaAdError(GMAEvent.NO_AD_ERROR, msg, placementId, adId, msg);
    }

    public static GmaAdError queryInfoNotFoundError(ScarAdConfig adConfig) {
        String msg = String.format("Missing queryInfoMetadata for ad %s", adConfig.getPlacementId());
        return new GmaAdError(GMAEvent.QUERY_NOT_FOUND_ERROR, msg, adConfig.getPlacementId(), adConfig.getAdId(), msg);
    }

    @Override
    public String getDomain() {
        return "GMA";
    }
}
