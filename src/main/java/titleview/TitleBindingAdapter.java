package titleview;

import android.widget.TextView;

import text.outline.PreviewItem;

/**
 * Binding adapter of an outline font row's title: the title is shown in the row's typeface.
 */
public final class TitleBindingAdapter {
    private TitleBindingAdapter() {
    }

    public static void bind(TextView view, PreviewItem item) {
        if (item != null) {
            view.setTypeface(item.getTypeface());
        }
    }
}
