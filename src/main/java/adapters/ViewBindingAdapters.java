package adapters;

import android.view.View;

// Binding adapter for a view whose visibility depends on two states.
public class ViewBindingAdapters {

    /**
     * The view shows when either value is VISIBLE (the content it belongs to, or its own state);
     * otherwise it takes the less hidden one (VISIBLE 0 < INVISIBLE 4 < GONE 8).
     */
    public static void bindVisibility(View view, int visibility, int parentVisibility) {
        view.setVisibility(Math.min(visibility, parentVisibility));
    }
}
