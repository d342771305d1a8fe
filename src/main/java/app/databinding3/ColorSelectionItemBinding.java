/*
 * Concrete binding for the color selection item. It pulls three views from the inflated tree and
 * turns a color model into a background drawable for the swatch and a visibility for the selected
 * indicator. setColorModel and invalidateAll mark flags and request a rebind. executeBindings then
 * takes the flags under the lock and applies the model; a null model gives a null background and
 * visibility 0.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.ViewBindingAdapter;
import app.background.BR;
import colorlist.ColorListItemViewState;

public class ColorSelectionItemBinding extends ColorSelectionBinding {
    // views
    @NonNull
    public final LinearLayout colorContainer;
    // bit 1: colorModel, bit 2: invalidate all
    public long dirtyFlags = -1L;
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public ColorSelectionItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the outer container, 1 the selected indicator and 2 the swatch,
        // as the next constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ColorSelectionItemBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // bindings[2] goes to the swatch parameter and bindings[1] to the indicator; the indices
        // follow the layout's tags, not the parameter order.
        super(bindingComponent, root, 0, (View) bindings[2], (View) bindings[1]);
        this.colorContainer = (LinearLayout) bindings[0];
        this.colorContainer.setTag(null);
        this.colorSwatch.setTag(null);
        this.selectedIndicator.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so the first bind pass writes both views even when no model
        // exists.
        invalidateAll();
    }

    /**
     * Sets bit 0x1 under the same lock that executeBindings uses, notifies observers of
     * BR.colorModel and schedules a rebind.
     */
    public void setColorModel(@Nullable ColorListItemViewState colorModel) {
        this.colorModel = colorModel;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.colorModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int colorModelSelectedVisibilityJavaLangInt2 = 0;
        android.graphics.drawable.ColorDrawable colorModelToColorDrawable = null;
        int colorModelSelectedVisibilityJavaLangInt = 0;
        ColorListItemViewState colorModel = this.colorModel;
        android.graphics.drawable.ColorDrawable colorModelToColorDrawable2 = null;

        // Either bit 0x1 or bit 0x2 leads to reading the model, and the drawable is requested from
        // the model on every pass that enters here.
        if ((dirtyFlags & 0x3L) != 0) {



                if (colorModel != null) {
                    // read colorModel.selectedVisibility
                    colorModelSelectedVisibilityJavaLangInt2 = colorModel.getSelectedVisibility();
                    colorModelToColorDrawable = colorModel.toColorDrawable();
                }
                // These copies run even for a null model, carrying the defaults 0 and null to the
                // view updates below.
                colorModelSelectedVisibilityJavaLangInt = colorModelSelectedVisibilityJavaLangInt2;
                colorModelToColorDrawable2 = colorModelToColorDrawable;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null drawable here clears the swatch background.
            ViewBindingAdapter.setBackground(this.colorSwatch, colorModelToColorDrawable2);
            this.selectedIndicator.setVisibility(colorModelSelectedVisibilityJavaLangInt);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites any pending bits with 0x2, which alone makes the next executeBindings apply
     * everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {

            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Only BR.colorModel is recognised; other ids return false and leave the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.colorModel == variableId) {
            setColorModel((ColorListItemViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
