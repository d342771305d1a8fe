/*
 * Picks a Random by Android SDK level: RandomProvider from level 34 up or when the level is
 * unknown, otherwise the base class's choice. The level is read once by reflection, so loading
 * works without android.os.Build.
 */
package compat;

import platform.RandomBase;
import kotlin.random.Random;
import random.RandomProvider;

public class SdkRandom extends RandomBase {
    @Override
    public Random createRandom() {
        return isSdkAtLeast(34) ? new RandomProvider() : super.createRandom();
    }

    // Also true when the SDK level could not be determined
    public final boolean isSdkAtLeast(int sdk) {
        Integer v = SdkVersion.sdkInt;
        return (v == null) || (v >= sdk);
    }

    public static final class SdkVersion {
        public static final SdkVersion instance = new SdkVersion();
        public static final Integer sdkInt;

        static {
            Integer sdk = null;
            try {
                Class<?> build = Class.forName("android.os.Build$VERSION");
                Object value = build.getField("SDK_INT").get(null);
                if (value instanceof Integer) {
                    sdk = (Integer) value;
                }
            } catch (Throwable ignored) {
                sdk = null;
            }
            // Zero or negative readings also become null, which isSdkAtLeast then treats as new
            // enough.
            sdkInt = (sdk != null && sdk > 0) ? sdk : null;
        }
    }
}
