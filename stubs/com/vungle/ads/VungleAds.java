// Stand-in for Vungle: initialises at once; there is no bidding token.
package com.vungle.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class VungleAds {
    private static volatile boolean initialized;

    private VungleAds() {
    }

    public static void init(Context context, String appId, InitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            listener.onSuccess();
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** No bidding here: the token is empty. */
    public static String getBiddingToken(Context context) {
        return "";
    }

    public static String getSdkVersion() {
        return "stand-in";
    }
}
