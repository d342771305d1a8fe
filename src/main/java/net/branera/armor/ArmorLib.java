/*
 * Exposes three static native methods backed by the "armor" library. The static block loads that
 * library when the class is first initialized, so it is loaded before any native call.
 */
package net.branera.armor;

import android.content.Context;

public final class ArmorLib {

    public static final ArmorLib INSTANCE = new ArmorLib();

    private ArmorLib() {
    }

    public final static native String key(Context context);

    public final static native String appKey(Context context);

    public final static native String appKeyWithKey(Context context, String key);

    static {
        System.loadLibrary("armor");
    }
}
