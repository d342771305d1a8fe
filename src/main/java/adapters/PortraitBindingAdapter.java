package adapters;

import android.view.View;
import android.widget.ImageView;

// Binding adapters for the portrait screen's action views, which hide while segmentation loads.
public class PortraitBindingAdapter {

    /**
     * As the drip's app bar (app.imageview.ViewVisibility): an action icon shows only while neither the
     * result nor the segmentation is in progress, and a progress group shows while either is.
     */
    public static void setImageResourceAndTint(ImageView imageView, int visibility, int loadingVisibility) {
        imageView.setVisibility(visibility == View.VISIBLE || loadingVisibility == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
    }

    public static void setBackgroundWithTint(View view, int visibility, int loadingVisibility) {
        view.setVisibility(visibility == View.GONE && loadingVisibility == View.GONE ? View.GONE : View.VISIBLE);
    }
}
