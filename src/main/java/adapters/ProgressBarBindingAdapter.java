package adapters;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;

import androidx.core.graphics.drawable.DrawableCompat;

// Binding adapters that colour a ProgressBar.
public class ProgressBarBindingAdapter {

    /**
     * Bars without an indeterminate drawable are left unchanged.
     */
    public static void setIndeterminateTint(ProgressBar progressBar, int color) {
        Drawable drawable = progressBar.getIndeterminateDrawable();
        if (drawable != null) {
            DrawableCompat.setTint(drawable, color);
        }
    }

    /**
     * Tints both the progress and the indeterminate drawable, so the bar shows the colour in either mode.
     */
    public static void setProgressColor(ProgressBar progressBar, int color) {
        ColorStateList tint = ColorStateList.valueOf(color);
        progressBar.setProgressTintList(tint);
        progressBar.setIndeterminateTintList(tint);
    }
}
