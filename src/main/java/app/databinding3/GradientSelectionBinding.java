/*
 * Abstract data binding for the gradient selection item layout, holding the gradient container and
 * selection-indicator views and the gradient model variable. The static inflate methods load
 * item_gradient_selection through the binding library. The concrete subclass implements
 * setGradientModel and fills the views when bindings run.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.background.LayoutIds;
import app.gradient.GradientItemModel;

public abstract class GradientSelectionBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout gradientContainer;
    @NonNull
    public final View selectionIndicator;
    // variables
    public GradientItemModel gradientModel;

    //setters
    public abstract void setGradientModel(@Nullable GradientItemModel gradientModel);
    // getters
    @Nullable
    public GradientItemModel getGradientModel() {
        return gradientModel;
    }

    public static GradientSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // the default component is looked up and passed on
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and with attachToParent false, so the caller places the root. The
     * cast relies on the library producing a subclass for this layout.
     */
    public static GradientSelectionBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        return (GradientSelectionBinding) inflateInternal(inflater,
            LayoutIds.item_gradient_selection, null, false, component);
    }

    /**
     * Views arrive already cast by the subclass.
     */
    public GradientSelectionBinding(Object bindingComponent, View root, int localceFieldCount
        , LinearLayout gradientContainer, View selectionIndicator) {
        super(bindingComponent, root, localceFieldCount);
        this.gradientContainer = gradientContainer;
        this.selectionIndicator = selectionIndicator;
    }
}
