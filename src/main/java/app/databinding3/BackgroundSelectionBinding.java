/*
 * Abstract data binding for the background selection item layout. It holds the container, option
 * layout and selected-icon views along with the item model variable, and its inflate factories
 * hand the item_background_selection layout to the binding library. A concrete subclass implements
 * setItemModel and turns the model into view state when bindings run.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.background.LayoutIds;
import backgrounditem.BackgroundItemModel;

public abstract class BackgroundSelectionBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final LinearLayout optionLayout;
    @NonNull
    public final ImageView selectedIcon;
    // variables
    public BackgroundItemModel itemModel;

    //setters
    public abstract void setItemModel(@Nullable BackgroundItemModel itemModel);
    // getters
    @Nullable
    public BackgroundItemModel getItemModel() {
        return itemModel;
    }

    public static BackgroundSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // the default component is looked up and passed on
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller places the returned root. The
     * cast relies on the library producing a subclass of this type for the layout.
     */
    public static BackgroundSelectionBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        return (BackgroundSelectionBinding) inflateInternal(inflater,
            LayoutIds.item_background_selection, null, false, component);
    }

    /**
     * The view arguments arrive already resolved and cast by the subclass; localceFieldCount goes
     * straight to ViewDataBinding.
     */
    public BackgroundSelectionBinding(Object bindingComponent, View root, int localceFieldCount
        , RelativeLayout container, LinearLayout optionLayout, ImageView selectedIcon
        ) {
        super(bindingComponent, root, localceFieldCount);
        this.container = container;
        this.optionLayout = optionLayout;
        this.selectedIcon = selectedIcon;
    }
}
