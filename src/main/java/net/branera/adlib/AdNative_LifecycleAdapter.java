/*
 * Forwards lifecycle events to the native ad: ON_DESTROY calls onDestroy and ON_RESUME calls
 * onResume, while the ON_ANY pass and every other event do nothing.
 */
package net.branera.adlib;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AdNative_LifecycleAdapter implements GeneratedAdapter {

    public final AdNative nativeAd;

    public AdNative_LifecycleAdapter(AdNative nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // When a logger is given, approveCall must accept the call, which keeps a method from
            // running twice in one dispatch.
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                nativeAd.onDestroy();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("onResume", 1)) {
                nativeAd.onResume();
            }
            return;
        }
    }
}
