// Stand-in for Unity SCAR's adapter base: keeps the error handler, the signal collector (a) and the
// loaded ads by placement.
package com.unity3d.scar.adapter.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import signals.SignalGenerator;

public abstract class ScarAdapterBase implements IScarAdapter {
    protected final IAdsErrorHandler adsErrorHandler;
    protected final Map<String, Object> loadedAds = new ConcurrentHashMap<>();
    protected SignalGenerator a;

    public ScarAdapterBase(IAdsErrorHandler adsErrorHandler) {
        this.adsErrorHandler = adsErrorHandler;
    }
}
