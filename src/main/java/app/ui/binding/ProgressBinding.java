/*
 * Abstract binding that exposes one ProgressBar, which a subclass constructor passes in after the
 * views have been located.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBinding extends ViewDataBinding {

    public final ProgressBar progressBar;

    public ProgressBinding(Object obj, View root, int i, ProgressBar progressBar) {
        super(obj, root, i);
        this.progressBar = progressBar;
    }
}
