/*
 * Abstract base for row bindings that keeps the two side layouts as final fields and the
 * AdViewModel in a plain public field. Nothing marks the binding dirty when that field is
 * assigned.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import viewmodel.AdViewModel;

public abstract class BaseLayoutBinding extends ViewDataBinding {
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;

    public AdViewModel viewModel;

    public BaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout leftLayout, LinearLayout rightLayout ) {
        super(_bindingComponent, _root, _localFieldCount );
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
    }
}
