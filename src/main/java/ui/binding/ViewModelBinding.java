/*
 * Abstract base for row bindings that receive their AdViewModel through setViewModel. It keeps the
 * two side layouts as final fields and the model in a public field that the subclass's setter
 * fills.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import viewmodel.AdViewModel;

public abstract class ViewModelBinding extends ViewDataBinding {
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;

    public AdViewModel viewModel;

    public ViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout leftLayout, LinearLayout rightLayout  ) {
        super(_bindingComponent, _root, _localFieldCount );
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
    }

    public abstract void setViewModel( AdViewModel viewModel );
}
