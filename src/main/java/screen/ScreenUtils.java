package screen;

import android.content.res.Resources;

public final class ScreenUtils {

    public static final ScreenUtils INSTANCE = new ScreenUtils();

    /**
     * Width in pixels from system resources, so no Context is needed.
     */
    public static final int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Height in pixels from system resources, so no Context is needed.
     */
    public static final int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
