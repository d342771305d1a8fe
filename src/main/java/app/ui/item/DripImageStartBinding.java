package app.ui.item;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.drip.BR;
import app.drip.IdResources;
import net.branera.imagedriplib.view.drip.selection.ZenlaNiaItemViewState;

/**
 * Binding for the item_drip_image_start layout: the preview image the holder loads into, and the
 * item it reads back on click.
 */
public class DripImageStartBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AppCompatImageView previewImage;
    public ZenlaNiaItemViewState mItem;
    public long mDirtyFlags = -1L;

    static {
        // The preview image is found by ID in slot 1. Slot 0 is the root, giving an array size
        // of 2.
        sViewsWithIds.put(IdResources.imageViewPreview, 1);
    }

    public DripImageStartBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public DripImageStartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.previewImage = (AppCompatImageView) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ZenlaNiaItemViewState getItem() {
        return this.mItem;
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
            // Value 2 marks a full rebind and value 1 an item change.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public void setItem(ZenlaNiaItemViewState item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // No view takes a value from the item; the holder loads the preview image itself.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            setItem((ZenlaNiaItemViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
