/*
 * Binds one share row to a ShareItemViewState. setVariable routes the item id to setItem, which
 * stores the item, marks bit 0x1 dirty and asks for a rebind. executeBindings later takes and
 * clears all dirty bits in one step and writes the item's icon and app name into the views.
 * invalidateAll marks bit 0x2, so the first pass also runs.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BR;
import app.R;
import app.res.ShareItemViewState;

public class ItemBindingImpl extends ItemBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root takes slot 0, the icon slot 1 and the name slot 2.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageViewShareItem, 1);
        sViewsWithIds.put(R.id.textViewShareItem, 2);
    }

    public ItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the LinearLayout root at 0, which is not in the id table and becomes
        // layoutShareItem, plus the two ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[2]);
        this.layoutShareItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // dirty flag: 0x1 item, 0x2 invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            setItem((ShareItemViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(ShareItemViewState item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags under one lock means a setItem during this pass marks
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShareItemViewState item = mItem;
        // Either bit triggers a write. With no item both views keep what they show, for example
        // after invalidateAll while the item is still null.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            imageViewShareItem.setImageResource(item.getShareItemIconDrawable());
            textViewShareItem.setText(item.getShareItemAppName());
        }
    }
}
