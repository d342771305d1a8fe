/*
 * Binds an AdItem to the ad tab's image. setItem sets dirty bit 1 and invalidateAll sets bit 2,
 * and each then requests a rebind. executeBindings takes and clears the flags under a lock. If
 * either bit is set and an item is bound, it loads the item's image URL into imageViewTabIcon with
 * Picasso.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.squareup.picasso.Picasso;

import app.keyboard.StickerKeyboardItem;
import app.resources5.BR;
import app.resources5.IdRes;

public class AdTabItemBindingImpl extends AdTabItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starting at -1 sets every bit, so a binding is pending before the constructor's
     * invalidateAll resets the flags to 2.
     */
    public long mDirtyFlags = -1;
    public final FrameLayout mRoot;

    static {
        // Slot 0 is the root and 1 the ad image.
        sViewsWithIds.put(IdRes.imageViewTabIcon, 1);
    }

    public AdTabItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects two views: the root in slot 0 and the image in slot 1, as
        // sViewsWithIds assigns.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public AdTabItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing here is observed, so onFieldChange never has a
        // change to report.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1]);
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(StickerKeyboardItem.AdItem item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags in one locked step means a setItem that lands after the
        // read sets bit 1 again, so the next pass rebinds.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StickerKeyboardItem.AdItem item = mItem;
        // Mask 3 covers both bits. For example, flags of 2 with no item loads nothing, and the
        // previous image stays in place.
        if ((dirtyFlags & 3L) != 0L && item != null) {
            Picasso.get().load(item.getImageUrl()).into(imageViewTabIcon);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the item variable is accepted; any other id returns false and changes nothing.
        if (BR.item == variableId) {
            setItem((StickerKeyboardItem.AdItem) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
