/*
 * Places the root LinearLayout in slot 0 and the RecyclerView, found by ID, in slot 1. setAdapter
 * only keeps the DripSelectionState reference and executeBindings only clears the dirty flags, so
 * binding passes change no view.
 */
package app.ui.item;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.DripSelectionState;
import app.drip.IdResources;

public class RecyclerPickerBindingImpl extends RecyclerPickerBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    static {
        // Slot 1 feeds the RecyclerView cast in the three-argument constructor.
        sViewsWithIds.put(IdResources.dripdRecyclerView, 1);
    }

    public RecyclerPickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the ID-mapped RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public RecyclerPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // Bit 2 is the only one this class sets; hasPendingBindings stays true until the next
            // executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setAdapter(DripSelectionState adapter) {
        // Stores the reference without setting a dirty bit or requesting a rebind.
        this.adapter = adapter;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the adapter can be set only by calling setAdapter
        // directly.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
