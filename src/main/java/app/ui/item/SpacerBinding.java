/*
 * Base binding for a spacer item, exposing a single Space view and holding a
 * ColorPickerItemViewState in mModel. Subclasses set the state through setModel(), and callers
 * read it back with getModel().
 */
package app.ui.item;

import android.view.View;
import android.widget.Space;

import app.colorpicker.ColorPickerItemViewState;

public abstract class SpacerBinding extends androidx.databinding.ViewDataBinding {


    // bindings
    public final Space emptySpace;
    // variables
    public ColorPickerItemViewState mModel;

    public SpacerBinding(Object bindingComponent, View root, int localFieldCount
        , Space emptySpace
    ) {
        super(bindingComponent, root, localFieldCount);
        this.emptySpace = emptySpace;
    }

    public abstract void setModel(ColorPickerItemViewState Model);


    public ColorPickerItemViewState getModel() {
        return mModel;
    }

}
