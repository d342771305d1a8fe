/*
 * Binds a ColorPickerItemViewState to a thumbnail. The state's alpha fades the background layout,
 * and a stroked drawable that the state builds from the Context becomes the icon. setModel() and
 * invalidateAll() set dirty bits and request a rebind, and executeBindings() consumes them and
 * applies both values in one pass.
 */
package app.ui.item;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import adapters.ImageBindingAdapter;
import app.colorpicker.ColorPickerItemViewState;
import app.drip.BR;

public class ThumbnailBindingImpl extends ThumbnailBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There is no id table: both slots (0 for the background, 1 for the icon) are filled
        // without id lookup, and the base constructor receives no views.
        sViewsWithIds = null;
    }
    // views
    public final LinearLayout background;
    public final AppCompatImageView icon;

    public ThumbnailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ThumbnailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.background = (LinearLayout) bindings[0];
        this.background.setTag(null);
        this.icon = (AppCompatImageView) bindings[1];
        this.icon.setTag(null);
        setRootTag(root);
        invalidateAll();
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setModel(ColorPickerItemViewState Model) {
        this.mModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With a null model, alpha stays 0, so the background becomes fully transparent and the
        // icon receives a null drawable.
        float floatAlpha = 0;
        Drawable drawableIconDrawable = null;
        ColorPickerItemViewState Model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                if (Model != null) {
                    floatAlpha = Model.getAlpha();
                    // The drawable is requested from the state again on every pass where the mask
                    // matches.
                    drawableIconDrawable = Model.createStrokedDrawable(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // View.setAlpha is available from API 11 on. The check reads the SDK level through
            // ViewDataBinding, and below that level the alpha is skipped.
            if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {
                this.background.setAlpha(floatAlpha);
            }
            ImageBindingAdapter.setImageDrawable(this.icon, drawableIconDrawable);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Model
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than BR.model is rejected with false.
        if (BR.model == variableId) {
            setModel((ColorPickerItemViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
