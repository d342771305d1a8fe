/*
 * Binds a layout whose LinearLayout root (slot 0) holds one RecyclerView found by id (slot 1). No
 * expressions are bound: setViewModel only stores the state, setVariable accepts no id, and
 * executeBindings just clears the dirty bits. As a result, hasPendingBindings turns false after
 * the first pass.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import ids.IdRes;
import crop.state2.CropViewState;

public class RecyclerBindingImpl extends RecyclerBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.maskRecyclerView, 1);
    }

    // views
    public final LinearLayout maskContainer;

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x2, which
     * stays pending until executeBindings clears it.
     */
    public long dirtyFlags = -1L;

    public RecyclerBindingImpl(
        final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public RecyclerBindingImpl(
            final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        super(bindingComponent, root,
            0,  // localFieldCount
            (RecyclerView) bindings[1]
        );

        maskContainer = (LinearLayout) bindings[0];
        maskContainer.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(final CropViewState viewModel) {
        // No dirty bit is set and no rebind is requested, because executeBindings reads nothing
        // from the model.
        this.viewModel = viewModel;
    }

    @Override
    public void executeBindings() {
        // nothing to bind, only clear the dirty flags
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so setViewModel is the only way to supply the model.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
