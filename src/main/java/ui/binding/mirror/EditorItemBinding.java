/*
 * Binds one MirrorPreviewItemViewState to a mirror preview item: visibilities for several views,
 * the same icon resource on the back and forward images, an icon drawable, a background drawable
 * built by the model, and a label with its color. setModel stores the state, sets dirty bit 1 and
 * requests a rebind, and invalidateAll sets bit 2 for a full pass. executeBindings takes and
 * clears the bits under the lock and, when either is set, reads all values from the model together
 * and writes them to the seven resolved views.
 */
package ui.binding.mirror;

import app.BR;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import mirror.preview.MirrorPreviewItemViewState;

import app.imageloader.ImageLoaderKt;

import resources.Limits;

public class EditorItemBinding extends EditorBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id map, so all 7 slots are located by mapBindings without id lookups.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout labelText;
    public final AppCompatImageView mboundView3;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 2.
     */
    public long mDirtyFlags = -1;
    public final View iconImage;
    public final AppCompatTextView isForward;

    public EditorItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public EditorItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 4 and 2 become the base class's imageViewBack, imageViewForward and layoutRoot.
        // Slots 0, 3, 5 and 6 are kept in this class under their own field names.
        super(bindingComponent, root, 0, (AppCompatImageView)bindings[1], (AppCompatImageView)bindings[4], (RelativeLayout)bindings[2]);
        this.imageViewBack.setTag(null);
        this.imageViewForward.setTag(null);
        this.layoutRoot.setTag(null);
        LinearLayout rootLayout = (LinearLayout)bindings[0];
        this.labelText = rootLayout;
        this.labelText.setTag(null);
        AppCompatImageView iconView = (AppCompatImageView)bindings[3];
        this.mboundView3 = iconView;
        this.mboundView3.setTag(null);
        // Slot 5 is held as a plain View because only its background and visibility are bound.
        View backgroundView = (View)bindings[5];
        this.iconImage = backgroundView;
        this.iconImage.setTag(null);
        AppCompatTextView labelView = (AppCompatTextView)bindings[6];
        this.isForward = labelView;
        this.isForward.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2;
        }

        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long $dirty;
        synchronized(this) {
            $dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        int visibilityPreview = 0;
        int visibilityThreeD = 0;
        Drawable createBackground = null;
        MirrorPreviewItemViewState model = this.mModel;
        int visibility2D = 0;
        int iconRes = 0;
        int visibilityIcon = 0;
        int iconColor = 0;
        String label = null;
        Drawable rootTmp = null;
        // Mask 3 accepts the model bit or the full bit. For example, right after construction the
        // dirty value is 2, and 2 & 3 = 2, so every value is read and written.
        long dirtyFlag = $dirty & 3L;
        // With a null model every int stays 0 (View.VISIBLE for the visibilities), label and
        // drawables stay null, and loadResource receives resource id 0.
        if (dirtyFlag != 0L && model != null) {
            // Values are routed as follows: getPreviewVisibility to imageViewForward,
            // getTwoDVisibility to imageViewBack, getSelectedVisibility to iconImage and
            // getThreeDVisibility to layoutRoot.
            visibilityPreview = model.getPreviewVisibility();
            visibilityThreeD = model.getTwoDVisibility();
            createBackground = model.createBackground(this.getRoot().getContext());
            visibility2D = model.getSelectedVisibility();
            iconRes = model.getIconRes();
            visibilityIcon = model.getThreeDVisibility();
            label = model.getLabel(this.getRoot().getContext());
            iconColor = model.getIconColor(this.getRoot().getContext());
            rootTmp = model.getIconDrawable(this.getRoot().getContext());
        }

        if (dirtyFlag != 0L) {
            this.imageViewBack.setVisibility(visibilityThreeD);
            // Both image views load the same iconRes, so only their visibility tells them apart.
            ImageLoaderKt.loadResource(this.imageViewBack, iconRes);
            this.imageViewForward.setVisibility(visibilityPreview);
            ImageLoaderKt.loadResource(this.imageViewForward, iconRes);
            this.layoutRoot.setVisibility(visibilityIcon);
            // mboundView3 shows the drawable from getIconDrawable, which is separate from the
            // iconRes loaded into the two image views.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, rootTmp);
            ViewBindingAdapter.setBackground(this.iconImage, createBackground);
            this.iconImage.setVisibility(visibility2D);
            TextViewBindingAdapter.setText(this.isForward, label);
            // The label's text color is the value returned by getIconColor, read with the root
            // view's context.
            this.isForward.setTextColor(iconColor);
        }
    }

    @Override
    public void setModel(MirrorPreviewItemViewState model) {
        this.mModel = model;
        synchronized(this) {
            // Bit 1 alone is enough because executeBindings treats it and the full bit alike under
            // mask 3.
            this.mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.model == variableId) {
            // An object of another type for this id fails the cast with ClassCastException.
            setModel((MirrorPreviewItemViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
