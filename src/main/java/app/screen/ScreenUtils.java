/*
 * Returns the display height in pixels, read from the system-level Resources so no Context has to
 * be passed in.
 */
package app.screen;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class ScreenUtils {
    public static final ScreenUtils INSTANCE = new ScreenUtils();

    public static final int getScreenHeight() {
        Resources resources = Resources.getSystem();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return metrics.heightPixels;
    }
}
