/*
 * Abstract binding for a progress overlay that holds a layout and a text view and has no bound
 * variables.
 */
package app.imagefilter.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBinding extends ViewDataBinding {

    // views
    public final RelativeLayout progressLayout;
    public final AppCompatTextView progressText;

    public ProgressBinding(
        Object _bindingComponent, 
        View _root, 
        int _localFieldCount, 

        RelativeLayout progressLayout, 
        AppCompatTextView progressText) {
        super(_bindingComponent, _root, _localFieldCount);

        // views
        this.progressLayout = progressLayout;
        this.progressText = progressText;
    }
}
