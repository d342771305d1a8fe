package viewmodel;

import android.widget.LinearLayout;

// Binding adapter for the gravity of a LinearLayout.
public class LayoutBindingAdapter {

    public static void setGravity(LinearLayout layout, int gravity) {
        layout.setGravity(gravity);
    }
}
