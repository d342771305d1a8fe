package utils;

import android.view.View;

/**
 * View checks of the visibility walkers.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** A view counts while it is attached to a window. */
    public static boolean isValid(View view) {
        return view.isAttachedToWindow();
    }

    public static float getZ(View view) {
        return view.getZ();
    }
}
