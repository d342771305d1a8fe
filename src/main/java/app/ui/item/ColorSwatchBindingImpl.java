/*
 * Binds a swatch layout to an ImageBackgroundItemViewState. The constructor takes nine views from
 * the mapped array, setColor stores the state and sets dirty bit 1, and invalidateAll sets bit 2.
 * On the next pass executeBindings reads each getter of the state once and pushes the values to
 * the views. When the state is null the same views are still written, using null drawables and
 * text and zero for every int.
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

import com.google.android.material.imageview.ShapeableImageView;

import adapters.ImageBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.drip.BR;
import app.drip.IdResources;
import net.branera.imagedriplib.view.background.selection.ImageBackgroundItemViewState;
import app.ui.view.ImageViewKt;
import app.ui.view.ProgressBarKt;

public class ColorSwatchBindingImpl extends ColorSwatchBinding {
    // region - ViewDataBinding properties
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the preview image is found by ID, in slot 8; slots 0 to 7 are views the layout tags for
     * binding.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit until invalidateAll in the constructor replaces it with 2.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout outerLayout;
    public final View divider;
    public final AppCompatImageView checkIcon;
    public final RelativeLayout swatchFrame;
    public final ProgressBar loadingBar;
    public final AppCompatTextView labelText;
    public final LinearLayout footerLayout;

    // endregion

    static {
        sViewsWithIds.put(IdResources.imageViewPreview, 8);
    }

    public ColorSwatchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ColorSwatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 is the swatch view and slot 8 the preview image found by ID; only views found by
        // binding tag have their tags cleared below.
        super(bindingComponent, root, 0, (View) bindings[6], (ShapeableImageView) bindings[8]);
        this.swatchView.setTag(null);
        // The remaining fields follow the layout's tag order, and each tag is cleared once its
        // view is stored.
        this.outerLayout = (LinearLayout) bindings[0];
        this.outerLayout.setTag(null);
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        this.checkIcon = (AppCompatImageView) bindings[2];
        this.checkIcon.setTag(null);
        this.swatchFrame = (RelativeLayout) bindings[3];
        this.swatchFrame.setTag(null);
        this.loadingBar = (ProgressBar) bindings[4];
        this.loadingBar.setTag(null);
        this.labelText = (AppCompatTextView) bindings[5];
        this.labelText.setTag(null);
        this.footerLayout = (LinearLayout) bindings[7];
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces a full pass and replaces, rather than adds to, any pending bits.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setColor(ImageBackgroundItemViewState color) {
        this.color = color;

        synchronized (this) {
            // OR keeps a pending invalidate: flags 2 become 3, and 0 become 1.
            mDirtyFlags |= 0x1L;
        }
        // Fires under BR.color, the id setVariable accepts.
        notifyPropertyChanged(BR.color);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ImageBackgroundItemViewState color = this.color;
        // Keeps only the two bits this binding uses; with both clear, no view is touched.
        long bindingFlags = dirtyFlags & 3;
        Drawable strokeDrawable;
        String percentText;
        int textVisibility;
        int loadVisibility;
        int failIconRes;
        int progressVisibility;
        int dividerVisibility;
        int tintColor;
        int swatchVisibility;
        // Getters run only when something changed and a state is set; premium visibility needs a
        // Context, taken from the root view.
        if (bindingFlags != 0 && color != null) {
            strokeDrawable = color.getStrokeDrawable();
            percentText = color.getPercentText();
            textVisibility = color.getPremiumVisibility(getRoot().getContext());
            loadVisibility = color.getLoadedVisibility();
            failIconRes = color.getFailedIconRes();
            progressVisibility = color.getProgressVisibility();
            dividerVisibility = color.getNewBadgeVisibility();
            tintColor = color.getTintColor();
            swatchVisibility = color.getVisibility();
        } else {
            strokeDrawable = null;
            textVisibility = 0;
            percentText = null;
            loadVisibility = 0;
            swatchVisibility = 0;
            failIconRes = 0;
            progressVisibility = 0;
            dividerVisibility = 0;
            tintColor = 0;
        }
        if (bindingFlags != 0) {
            // Each value goes to the view matching its getter: loaded visibility to the check
            // icon, progress visibility to the swatch frame, new-badge visibility to the divider
            // and premium visibility to the footer.
            ImageBindingAdapter.setImageDrawable(this.swatchView, strokeDrawable);
            this.swatchView.setVisibility(swatchVisibility);
            this.divider.setVisibility(dividerVisibility);
            this.checkIcon.setVisibility(loadVisibility);
            // The same tint is used here and for the loading bar's indeterminate drawable; on the
            // check icon it is applied before the failed-icon resource.
            ImageViewKt.setImageTint(this.checkIcon, tintColor);
            ImageViewKt.setImageResourceIfNonZero(this.checkIcon, failIconRes);
            this.swatchFrame.setVisibility(progressVisibility);
            ProgressBarKt.setIndeterminateTint(this.loadingBar, tintColor);
            TextViewBindingAdapter.setText(this.labelText, percentText);
            this.footerLayout.setVisibility(textVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.color is handled; the cast throws ClassCastException if an object of another
        // type is passed under that id.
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
