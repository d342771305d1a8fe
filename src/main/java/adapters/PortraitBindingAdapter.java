package adapters;

import android.view.View;
import android.widget.ImageView;

// Binding adapters for the portrait screen's action views, which hide while segmentation loads.
public class PortraitBindingAdapter {

    /**
     * The view takes its own visibility, or GONE while loadingVisibility is VISIBLE.
     */
    public static void setImageResourceAndTint(ImageView imageView, int visibility, int loadingVisibility) {
        setBackgroundWithTint(imageView, visibility, loadingVisibility);
    }

    public static void setBackgroundWithTint(View view, int visibility, int loadingVisibility) {
        view.setVisibility(loadingVisibility == View.VISIBLE ? View.GONE : visibility);
    }
}
