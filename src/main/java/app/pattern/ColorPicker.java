package app.pattern;

import android.graphics.drawable.GradientDrawable;

/**
 * The colour picker of the pattern screens; its listener hears of the chosen gradient.
 */
public final class ColorPicker {
    private ColorPicker() {
    }

    public interface OnColorSelectedListener {
        void onGradientSelected(GradientDrawable.Orientation orientation, int startColor, int endColor);
    }
}
