package adapters;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

// Binding adapters for the image of an ImageView.
public class ImageViewBindingAdapter {

    /**
     * ColorStateList.valueOf applies the one colour to every view state.
     */
    public static void setImageTint(ImageView imageView, int color) {
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(color));
    }

    /**
     * Zero means no resource, so the current drawable is kept.
     */
    public static void setImageResourceIfNonZero(ImageView imageView, int resId) {
        if (resId != 0) {
            imageView.setImageResource(resId);
        }
    }
}
