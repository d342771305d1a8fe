package adapters;

import android.view.View;

// Binding adapter for a view whose visibility depends on two states.
public class ViewBindingAdapters {

    /**
     * The view shows only when both values are VISIBLE; otherwise it takes the more hidden one
     * (VISIBLE 0 < INVISIBLE 4 < GONE 8).
     */
    public static void bindVisibility(View view, int visibility, int parentVisibility) {
        view.setVisibility(Math.max(visibility, parentVisibility));
    }
}
