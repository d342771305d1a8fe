/*
 * Concrete binding for the background selection item. The constructor pulls six views out of the
 * inflated tree, and setting an item model marks a dirty bit and asks for a rebind. When
 * executeBindings runs, the pending flags are taken and cleared under the lock, each model getter
 * is read once, and the results go to the container, divider, overlay, label and icon. A null
 * model resets the views to zero defaults: visibility 0, null text, alpha 0 and icon resource 0.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.background.BR;
import app.imageload.ImageLoader;
import backgrounditem.BackgroundItemModel;

public class BackgroundSelectionItemBinding extends BackgroundSelectionBinding {
    /**
     * Both tables are null, so mapBindings finds the six views only through the binding tags
     * carried by the layout.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // bit 1: itemModel, bit 2: invalidate all
    public long dirtyFlags = -1L;

    // views
    @NonNull
    public final View divider;
    @NonNull
    public final RelativeLayout selectionOverlay;
    @NonNull
    public final AppCompatTextView label;

    public BackgroundSelectionItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 6 matches indices 0 to 5, which the next constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public BackgroundSelectionItemBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The indices follow the layout's tags: 4 is the container, 0 the option layout and 1 the
        // selected icon. A change to the layout must move these indices with it.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[4], (LinearLayout) bindings[0]
                , (ImageView) bindings[1]);
        // Clearing the tags used for mapping frees the views' tags. setRootTag then stores this
        // binding on the root, so it can be found from the view.
        this.container.setTag(null);
        this.optionLayout.setTag(null);
        this.divider = (View) bindings[2];
        this.divider.setTag(null);
        this.selectionOverlay = (RelativeLayout) bindings[3];
        this.selectionOverlay.setTag(null);
        this.label = (AppCompatTextView) bindings[5];
        this.label.setTag(null);
        this.selectedIcon.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view even before a
        // model is set. This replaces the -1 the field started with.
        invalidateAll();
    }

    /**
     * Stores the model and sets bit 0x1 under the lock that executeBindings also takes. It then
     * notifies observers and schedules a rebind. Several calls before the next frame share one
     * bind pass.
     */
    public void setItemModel(@Nullable BackgroundItemModel itemModel) {
        this.itemModel = itemModel;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags in one locked step means a setter call that lands during
        // this method marks the binding dirty again rather than being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        float itemModelLabelAlphaJavaLangFloatItemModelGetLabelAlphaItemModelIconResourceJavaLangIntItemModel2 = 0.0f;
        int itemModelContainerVisibilityJavaLangInt = 0;
        java.lang.String itemModelLabelTextAppCompatContextGet = null;
        int itemModelOverlayVisibilityJavaLangInt = 0;
        int itemModelDividerVisibilityJavaLangInt = 0;
        int itemModelIconResourceJavaLangInt = 0;
        BackgroundItemModel itemModel = this.itemModel;
        float itemModelLabelAlphaJavaLangFloat = 0;

        // Mask 0x3 covers both the model bit and the invalidate-all bit, so either one triggers a
        // full read. For example, a fresh binding with flags 0x2 gives 0x2 & 0x3 = 2 and enters
        // here.
        if ((dirtyFlags & 0x3L) != 0) {



                if (itemModel != null) {
                    // read itemModel.dividerVisibility
                    itemModelDividerVisibilityJavaLangInt = itemModel.getDividerVisibility();
                    // read itemModel.containerVisibility
                    itemModelContainerVisibilityJavaLangInt = itemModel.getContainerVisibility();
                    // read itemModel.overlayVisibility
                    itemModelOverlayVisibilityJavaLangInt = itemModel.getOverlayVisibility();
                    itemModelLabelAlphaJavaLangFloatItemModelGetLabelAlphaItemModelIconResourceJavaLangIntItemModel2 = itemModel.getLabelAlpha();
                    // read itemModel.labelAlpha
                    itemModelLabelAlphaJavaLangFloat = itemModelLabelAlphaJavaLangFloatItemModelGetLabelAlphaItemModelIconResourceJavaLangIntItemModel2;
                    // read itemModel.iconResource
                    itemModelIconResourceJavaLangInt = itemModel.getIconResource();
                    // read itemModel.labelText
                    itemModelLabelTextAppCompatContextGet = itemModel.getLabelText(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.container.setVisibility(itemModelContainerVisibilityJavaLangInt);
            this.divider.setVisibility(itemModelDividerVisibilityJavaLangInt);
            this.selectionOverlay.setVisibility(itemModelOverlayVisibilityJavaLangInt);
            TextViewBindingAdapter.setText(this.label, itemModelLabelTextAppCompatContextGet);
            // The icon goes through ImageLoader with the model's resource id; with a null model
            // the id passed is 0.
            ImageLoader.loadPlaceholder(this.selectedIcon, itemModelIconResourceJavaLangInt);
            // View.setAlpha exists only from API 11, hence the guard.
            if(getBuildSdkInt() >= 11) {
                this.label.setAlpha(itemModelLabelAlphaJavaLangFloat);
            }
        }
    }
    /**
     * Returns true while any flag bit is set, that is, after a setter or invalidateAll and before
     * the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x2 instead of ORing it in, which drops the model bit. 0x2 alone already makes
        // executeBindings read everything.
        synchronized(this) {

            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Generic entry point that matches the variable by BR id. It returns false for ids this layout
     * does not declare, and a value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.itemModel == variableId) {
            setItemModel((BackgroundItemModel) variable);
            return true;
        }
        return false;
    }

    /**
     * The model is not observed field by field, so a field change never requests a rebind; updates
     * arrive only through setItemModel.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
