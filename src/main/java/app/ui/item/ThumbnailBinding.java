/*
 * Base binding for a color picker thumbnail that exposes no views of its own and only holds the
 * ColorPickerItemViewState that subclasses store through setModel().
 */
package app.ui.item;

import android.view.View;

import app.colorpicker.ColorPickerItemViewState;

public abstract class ThumbnailBinding extends androidx.databinding.ViewDataBinding {


    // variables
    public ColorPickerItemViewState mModel;

    public ThumbnailBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setModel(ColorPickerItemViewState Model);


    public ColorPickerItemViewState getModel() {
        return mModel;
    }

}
