/*
 * Abstract data binding for the color selection item layout, holding the color swatch and
 * selected-indicator views and the color model variable. Its inflate factories load
 * item_color_selection through the binding library, and the concrete subclass implements
 * setColorModel.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.background.LayoutIds;
import colorlist.ColorListItemViewState;

public abstract class ColorSelectionBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final View colorSwatch;
    @NonNull
    public final View selectedIndicator;
    // variables
    public ColorListItemViewState colorModel;

    //setters
    public abstract void setColorModel(@Nullable ColorListItemViewState colorModel);
    // getters
    @Nullable
    public ColorListItemViewState getColorModel() {
        return colorModel;
    }

    public static ColorSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // the default component is looked up and passed on
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and without attaching to one. The cast relies on the library
     * returning the subclass for this layout.
     */
    public static ColorSelectionBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        return (ColorSelectionBinding) inflateInternal(inflater,
            LayoutIds.item_color_selection, null, false, component);
    }

    /**
     * Views arrive already resolved and cast by the subclass, in the order given here.
     */
    public ColorSelectionBinding(Object bindingComponent, View root, int localceFieldCount
        , View colorSwatch, View selectedIndicator) {
        super(bindingComponent, root, localceFieldCount);
        this.colorSwatch = colorSwatch;
        this.selectedIndicator = selectedIndicator;
    }
}
