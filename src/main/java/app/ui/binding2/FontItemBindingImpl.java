/*
 * Binds a ColorFontItemState to a three-view item layout. The model's visibility goes to
 * previewImage and its drawable becomes previewBorderImage's background, and both images get a
 * corner radius from the font-item dimension. Setters and invalidateAll set dirty bits and request
 * a rebind. executeBindings consumes the bits and touches only the views they cover.
 */
package app.ui.binding2;

import app.BR;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.ui.tabs.ShapeableImageViewKt;

import androidx.databinding.adapters.ViewBindingAdapter;
import colorfont.ColorFontItemState;
import text.editor.res.TextEditorDimenRes;

public class FontItemBindingImpl extends FontItemBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final RelativeLayout mboundView0;
    public final ShapeableImageView previewBorderImage;
    public final ShapeableImageView previewImage;

    /**
     * Maps the hierarchy into three slots: the root at 0, previewImage at 1 and previewBorderImage
     * at 2.
     */
    public FontItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FontItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.previewImage = (ShapeableImageView) bindings[1];
        this.previewImage.setTag(null);
        this.previewBorderImage = (ShapeableImageView) bindings[2];
        this.previewBorderImage.setTag(null);
        setRootTag(root);
        // This runs after field initializers, so the all-ones default is replaced by 0x2 and a
        // full first pass is scheduled.
        invalidateAll();
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setFontModel(ColorFontItemState FontModel) {
        // Bit 0x1 means only the model changed. The next pass refreshes visibility and background
        // and leaves the corner radii alone.
        this.mFontModel = FontModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fontModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so bits set by a concurrent
            // setter survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ColorFontItemState FontModel = mFontModel;
        Drawable fontModelDrawable = null;
        int fontModelVisibility = 0;

        // Mask 0x3 is true for either a model change (0x1) or a full rebind (0x2). A null model
        // gives a null drawable and visibility 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {



                if (FontModel != null) {
                    // read FontModel.getDrawable(context)
                    fontModelDrawable = FontModel.getDrawable(getRoot().getContext());
                    // read FontModel.getVisibility()
                    fontModelVisibility = FontModel.getVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.previewImage.setVisibility(fontModelVisibility);
            ViewBindingAdapter.setBackground(this.previewBorderImage, fontModelDrawable);
        }
        // Runs only on full rebinds. For example, flags 0x1 give 0x1 & 0x2 = 0, so the radii are
        // not recomputed after a model change.
        if ((dirtyFlags & 0x2L) != 0) {

            ShapeableImageViewKt.setCornerRadius(this.previewImage, this.previewImage.getResources().getDimension(TextEditorDimenRes.size_color_font_item_radius));
            ShapeableImageViewKt.setCornerRadius(this.previewBorderImage, this.previewBorderImage.getResources().getDimension(TextEditorDimenRes.size_color_font_item_radius));
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns instead of ORing. A pending 0x1 is safely dropped because the 0x3 mask
            // also matches 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the fontModel id is accepted. Passing a value of another type throws
        // ClassCastException at the cast.
        if (BR.fontModel == variableId) {
            setFontModel((ColorFontItemState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
