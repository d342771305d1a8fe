/*
 * Holds final references to a gradient list panel's apply and cancel buttons and its gradients
 * RecyclerView. GradientListBindingImpl finds the views and passes them to the constructor.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GradientListBinding extends ViewDataBinding {

    @NonNull public final AppCompatImageView applyButton;
    @NonNull public final AppCompatImageView cancelButton;
    @NonNull public final RecyclerView gradientsRecyclerView;
    /**
     * ViewDataBinding's constructor runs before the three views are stored.
     */
    public GradientListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView applyButton, AppCompatImageView cancelButton, RecyclerView gradientsRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.cancelButton = cancelButton;
        this.gradientsRecyclerView = gradientsRecyclerView;
    }

}
