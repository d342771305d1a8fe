/*
 * Wraps a layout whose single bound view, in slot 0, is a recycler view. The binding carries no
 * variables, so its dirty flag only reports a pending first pass until executeBindings clears it.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerBindingImpl extends RecyclerBinding {

	public static final IncludedLayouts includedLayouts = null;
	public static final SparseIntArray viewIdMap = null;

	/**
	 * With no bindable fields, only invalidateAll() raises a flag (0x1).
	 */
	public long dirtyFlags = -1;

	public RecyclerBindingImpl(DataBindingComponent data_binding_component, View view) {
		this(data_binding_component, view, mapBindings(data_binding_component, view, 1, includedLayouts, viewIdMap));
	}

	public RecyclerBindingImpl(DataBindingComponent data_binding_component, View view, Object[] bind) {
		// The one slot that mapBindings fills is cast to RecyclerView.
		super(data_binding_component, view, 0, (RecyclerView) bind[0]);
		this.recyclerView.setTag(null);
		setRootTag(view);

		// Sets the flag to 0x1, so a fresh binding reports pending work until executeBindings
		// runs.
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables, every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
