/*
 * Holds final references to a color list panel's apply and cancel buttons and its colors
 * RecyclerView. ColorListBindingImpl looks these views up and passes them to the constructor.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ColorListBinding extends ViewDataBinding {

    @NonNull public final AppCompatImageView applyButton;
    @NonNull public final AppCompatImageView cancelButton;
    @NonNull public final RecyclerView colorsRecyclerView;
    /**
     * Runs ViewDataBinding's constructor before storing the three views.
     */
    public ColorListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView applyButton, AppCompatImageView cancelButton, RecyclerView colorsRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.cancelButton = cancelButton;
        this.colorsRecyclerView = colorsRecyclerView;
    }

}
