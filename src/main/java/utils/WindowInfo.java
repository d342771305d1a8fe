package utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * The size of the screen the tracked windows are shown on, in pixels.
 */
public class WindowInfo {
    public final int width;
    public final int height;

    public WindowInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static WindowInfo get() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return new WindowInfo(metrics.widthPixels, metrics.heightPixels);
    }
}
