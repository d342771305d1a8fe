/*
 * Binds a VisibilityState to the visibility of a badge layout in a three-slot view tree. The image
 * view at slot 2 is located by its id, while the root and the badge at slots 0 and 1 have their
 * tags cleared. setItemState marks bit 0x1 and requests a rebind; executeBindings then takes the
 * flags and applies itemState.getVisibility(), or 0 when no state has been set.
 */
package app.imagefilter.databinding;

import app.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.filter.state.IdRes;
import app.filter.state.IndexConstants;
import app.filter4.VisibilityState;

/**
 * Flag bits: 0x1 itemState, 0x2 full rebind from invalidateAll(). The single block tests 0x3, so either bit
 * refreshes the badge.
 */
public class ItemStateBindingImpl extends ItemStateBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIdToIndex;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this value with 2.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(IdRes.imageViewFilter, 2);
    }

    // views
    public final LinearLayout rootLayout;
    public final RelativeLayout badgeLayout;

    public ItemStateBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, includedLayouts, viewIdToIndex));
    }

    public ItemStateBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _children) {
        // A local field count of 0 means no observable fields are tracked.
        super(_bindingComponent, _root, 0,

            (AppCompatImageView) _children[2]);
        // views
        this.rootLayout = (LinearLayout) _children[0];
        this.rootLayout.setTag(null);
        this.badgeLayout = (RelativeLayout) _children[1];
        this.badgeLayout.setTag(null);

        this.setRootTag(_root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long _dirtyFlags;
        synchronized (this) {
            // Reading and clearing happen in one locked step, so a concurrent setItemState is
            // never lost.
            _dirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }

        // 0 is View.VISIBLE, so a null itemState shows the badge.
        int badgeLayoutitemState = 0;

        VisibilityState itemState = this.itemState;

        // With only setItemState called, 0x1 & 0x3 = 0x1, so this runs; after invalidateAll, 0x2 &
        // 0x3 = 0x2, so it runs too.
        if ((_dirtyFlags & 0x3L) != 0) {
            if (itemState != null)
                badgeLayoutitemState = itemState.getVisibility();
        }

        if ((_dirtyFlags & 0x3L) != 0)
            // visibility
            this.badgeLayout.setVisibility(badgeLayoutitemState);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, which the 0x3 mask also catches.
            dirtyFlags = 2;
        }
        this.requestRebind();
    }

    // bindings
    @Override
    public void setItemState(VisibilityState itemState) {
        this.itemState = itemState;
        synchronized (this) {
            // OR keeps a pending full-rebind bit if one is already set.
            dirtyFlags |= 1;
        }

        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A value of the wrong type throws ClassCastException; any other id returns false.
        if (BR.itemState == variableId) {
            setItemState((VisibilityState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never asks for a rebind.
        return false;
    }
}
