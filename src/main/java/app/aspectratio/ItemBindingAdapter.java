package app.aspectratio;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.aspectratio.DetailItem;

// Binding adapter that sizes the aspect-ratio box from the item's dimension resources.
public class ItemBindingAdapter {

    /**
     * A null item (no item bound yet) leaves the box as the layout made it.
     */
    public static void bindItem(RelativeLayout view, DetailItem item) {
        if (item == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int width = view.getResources().getDimensionPixelSize(item.getWidthRes());
        int height = view.getResources().getDimensionPixelSize(item.getHeightRes());
        if (params == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        } else if (params.width != width || params.height != height) {
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
        }
    }
}
