/*
 * Abstract binding base that stores a ProgressBar and a LinearLayout as public final fields; the
 * constructor takes the bar before the layout.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class BaseProgressBinding extends ViewDataBinding {
    public final LinearLayout layout;
    public final ProgressBar progressBar;

    public BaseProgressBinding(Object _bindingComponent, View root_, int localFieldCount, ProgressBar progressBar, LinearLayout layout) {
        super(_bindingComponent, root_, localFieldCount);
        this.progressBar = progressBar;
        this.layout = layout;
    }
}
