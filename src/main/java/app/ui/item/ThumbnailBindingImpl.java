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

    public static final androidx.databinding.i_2.i_3 sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // No view has an id mapping, so both views are reached by index.
        sViewsWithIds = null;
    }
    // views
    public final LinearLayout background;
    public final AppCompatImageView icon;

    public ThumbnailBindingImpl(androidx.databinding.f_2 bindingComponent, View root) {
        // There are two views, so the count is 2 and the indices are 0 and 1.
        this(bindingComponent, root, androidx.databinding.i_2.y(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ThumbnailBindingImpl(androidx.databinding.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.background = (LinearLayout) bindings[0];
        this.background.setTag(null);
        this.icon = (AppCompatImageView) bindings[1];
        this.icon.setTag(null);
        F(root);
        v();
    }

    @Override
    public boolean t() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void v() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        B();
    }

    @Override
    public void setModel(ColorPickerItemViewState Model) {
        this.mModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        a(BR.colorPickerItem);
        super.B();
    }

    @Override
    public void i() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        float floatAlpha = 0;
        Drawable drawableIconDrawable = null;
        ColorPickerItemViewState Model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model alpha stays 0, so the background becomes fully transparent,
                // and the icon drawable is null.
                if (Model != null) {
                    floatAlpha = Model.getAlpha();
                    drawableIconDrawable = Model.getIconDrawable(s().getContext());
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // When this check fails the background keeps whatever alpha it had, while the icon is
            // still updated.
            if(androidx.databinding.i_2.q() >= 11) {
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
}
