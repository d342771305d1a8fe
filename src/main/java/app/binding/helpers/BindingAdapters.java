package app.binding.helpers;

import android.view.View;

// Binding adapter for a badge view.
public class BindingAdapters {

    /**
     * The badge shows only while the count is above 0.
     */
    public static void setBadgeCount(View badge, int count) {
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
