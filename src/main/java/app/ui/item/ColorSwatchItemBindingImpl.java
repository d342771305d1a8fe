/*
 * Binds a rounded swatch item to an ImageBackgroundItemViewState. Since sViewsWithIds is null, all
 * nine views are found by binding tags and cast from slots 0 to 8 in the constructor. setColor and
 * invalidateAll set dirty bits 1 and 2. On each pass executeBindings reads the state once,
 * including a corner radius, a text direction and an end-rounded drawable that need a Context,
 * then writes every view. A null state still writes the views, using zero or null values.
 */
package app.ui.item;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.ImageBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.drip.BR;
import app.imageview.ShapeCornersKt;
import net.branera.imagedriplib.view.background.selection.ImageBackgroundItemViewState;
import app.ui.view.ImageViewKt;
import app.ui.view.ProgressBarKt;

public class ColorSwatchItemBindingImpl extends ColorSwatchItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by ID; mapBindings relies on tags alone for all nine
     * slots.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout outerLayout;
    public final View divider;
    public final AppCompatImageView checkIcon;
    public final RelativeLayout swatchFrame;
    public final ProgressBar loadingBar;
    public final AppCompatTextView labelText;
    public final LinearLayout footerLayout;
    /**
     * -1 until the constructor's invalidateAll sets it to 2.
     */
    public long mDirtyFlags = -1L;

    public ColorSwatchItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ColorSwatchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 is the swatch view and slot 1 the shaped preview image; both were found by tag,
        // so both tags are cleared.
        super(bindingComponent, root, 0, (View) bindings[7], (com.google.android.material.imageview.ShapeableImageView) bindings[1]);
        this.swatchView.setTag(null);
        this.swatchImage.setTag(null);
        this.outerLayout = (LinearLayout) bindings[0];
        this.outerLayout.setTag(null);
        this.divider = (View) bindings[2];
        this.divider.setTag(null);
        this.checkIcon = (AppCompatImageView) bindings[3];
        this.checkIcon.setTag(null);
        this.swatchFrame = (RelativeLayout) bindings[4];
        this.swatchFrame.setTag(null);
        this.loadingBar = (ProgressBar) bindings[5];
        this.loadingBar.setTag(null);
        this.labelText = (AppCompatTextView) bindings[6];
        this.labelText.setTag(null);
        this.footerLayout = (LinearLayout) bindings[8];
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits; a later setColor ORs in bit 1, so 2 becomes 3.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setColor(ImageBackgroundItemViewState color) {
        this.color = color;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Fires under BR.color, the id setVariable accepts.
        notifyPropertyChanged(BR.color);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ImageBackgroundItemViewState color = this.color;
        // Bit 1 means a new state and bit 2 a full invalidate; either one runs the view updates.
        long bindingFlags = dirtyFlags & 3;
        float circleRadius;
        String percentText;
        int premiumVisibility;
        int loadedVisibility;
        int failedIconResId;
        boolean ltR;
        int progressVisibility;
        int newBadgeVisibility;
        int tintColor;
        Drawable endRoundedBackground;
        int swatchVisibility;

        // Four getters take a Context, supplied from the root view.
        if (bindingFlags != 0 && color != null) {
            circleRadius = color.getItemImgRadiusPx(getRoot().getContext());
            percentText = color.getPercentText();
            premiumVisibility = color.getPremiumVisibility(getRoot().getContext());
            loadedVisibility = color.getLoadedVisibility();
            failedIconResId = color.getFailedIconRes();
            ltR = color.isLeftToRight(getRoot().getContext());
            progressVisibility = color.getProgressVisibility();
            newBadgeVisibility = color.getNewBadgeVisibility();
            tintColor = color.getTintColor();
            endRoundedBackground = color.getEndRoundedDrawable(getRoot().getContext());
            swatchVisibility = color.getVisibility();
        } else {
            percentText = null;
            premiumVisibility = 0;
            circleRadius = 0.0f;
            endRoundedBackground = null;
            loadedVisibility = 0;
            swatchVisibility = 0;
            failedIconResId = 0;
            ltR = false;
            progressVisibility = 0;
            newBadgeVisibility = 0;
            tintColor = 0;
        }
        if (bindingFlags != 0) {
            // The end-rounded drawable goes on the swatch view, not on the shaped image.
            ImageBindingAdapter.setImageDrawable(this.swatchView, endRoundedBackground);
            this.swatchView.setVisibility(swatchVisibility);
            // The corner radius is applied together with the direction flag read from the same
            // state.
            ShapeCornersKt.applyCornerRadiusByPosition(this.swatchImage, circleRadius, ltR);
            this.divider.setVisibility(newBadgeVisibility);
            this.checkIcon.setVisibility(loadedVisibility);
            // The check icon gets its tint before its failed-icon resource; the loading bar below
            // uses the same tint.
            ImageViewKt.setImageTint(checkIcon, tintColor);
            ImageViewKt.setImageResourceIfNonZero(checkIcon, failedIconResId);
            this.swatchFrame.setVisibility(progressVisibility);
            ProgressBarKt.setIndeterminateTint(loadingBar, tintColor);
            TextViewBindingAdapter.setText(this.labelText, percentText);
            this.footerLayout.setVisibility(premiumVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.color is handled; any other id returns false and leaves the state unchanged.
        if (BR.color == variableId) {
            setColor((ImageBackgroundItemViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
