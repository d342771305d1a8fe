/*
 * Singleton whose factory returns a fresh AdSizeValue(2, 0, 0) on each call.
 */
package app.util;

public final class AdSizes {
    public static final AdSizes instance = new AdSizes();

    public static final AdSizeValue createDefaultAdSize() {
        return new AdSizeValue(2, 0, 0);
    }
}
