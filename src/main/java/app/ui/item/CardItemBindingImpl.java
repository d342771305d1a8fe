/*
 * Binds a card layout to a DripItemState using two dirty bits: 1 for a new item and 2 for a full
 * invalidate. Any set bit makes executeBindings show the image frame; nothing inside the item is
 * read.
 */
package app.ui.item;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.drip.BR;
import app.drip.IdResources;
import app.ui.adapter.DripItemState;

public class CardItemBindingImpl extends CardItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Slots 2 and 3 are found by ID; slot 0 is the root card and slot 1 the image frame, which
        // are found by their binding tags instead.
        sViewsWithIds.put(IdResources.containerItem, 2);
        sViewsWithIds.put(IdResources.imageViewPreview, 3);
    }

    public CardItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: root, image frame, and the two ID-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public CardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow CardItemBinding's constructor order: slot 2 is the container frame and
        // slot 1 the image frame.
        super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[0], (FrameLayout) bindings[2], (FrameLayout) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[3]);
        this.cardView.setTag(null);
        this.imageFrame.setTag(null);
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
            // Assigns rather than ORs, so an item change pending before this call is absorbed into
            // the full rebind.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setItem(DripItemState item) {
        this.mItem = item;
        synchronized (this) {
            // OR keeps a pending invalidate bit; for example flags 2 become 3.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Mask 3 covers both bits, so after construction (flags 2) or setItem (flags 1) the frame
        // is made visible; with flags 0 nothing changes.
        if ((dirtyFlags & 3) != 0) {
            this.imageFrame.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.item is accepted; any other id returns false so the caller knows the value was
        // not set.
        if (BR.item == variableId) {
            setItem((DripItemState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
