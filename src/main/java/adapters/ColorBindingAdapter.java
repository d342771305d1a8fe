package adapters;

import android.graphics.drawable.ColorDrawable;

// Binding adapter that turns a colour int into a drawable.
public class ColorBindingAdapter {

    public static ColorDrawable colorDrawable(int color) {
        return new ColorDrawable(color);
    }
}
