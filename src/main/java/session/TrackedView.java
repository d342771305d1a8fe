package session;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * A view watched for visibility; it is held weakly, so a view that is gone reads as null.
 */
public class TrackedView {
    private final WeakReference<View> view;

    public TrackedView(View view) {
        this.view = new WeakReference<>(view);
    }

    public View getView() {
        return view.get();
    }
}
