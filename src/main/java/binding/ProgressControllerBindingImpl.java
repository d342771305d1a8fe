/*
 * Fills the progress controller binding from a 4-slot view array and keeps a single dirty flag.
 * invalidateAll sets 0x1 and requests a rebind, and hasPendingBindings reports the flag.
 * executeBindings only clears it, because no view takes a bound value.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.sketch.IdRes;
import net.branera.imagesketchlib.progresscontroller.ProgressControllerLayout;

public class ProgressControllerBindingImpl extends ProgressControllerBinding {

	public static final IncludedLayouts includedLayouts = null;
	public static final SparseIntArray viewIdMap = new SparseIntArray();

	/**
	 * With no bindable fields, 0x1 from invalidateAll() is the only flag that is ever raised.
	 */
	public long dirtyFlags = -1;

	static {
		// Slot numbers used by the array constructor: back button 1, recycler view 2, controller
		// layout 3. Slot 0 is the options layout.
		viewIdMap.put(IdRes.imgBack, 1);
		viewIdMap.put(IdRes.sketchRecyclerView, 2);
		viewIdMap.put(IdRes.progressControllerLayout, 3);
	}

	public ProgressControllerBindingImpl(DataBindingComponent data_binding_component, View view) {
		// Four slots cover indices 0 to 3.
		this(data_binding_component, view, mapBindings(data_binding_component, view, 4, includedLayouts, viewIdMap));
	}

	public ProgressControllerBindingImpl(DataBindingComponent data_binding_component, View view, Object[] bind) {
		super(data_binding_component, view, 0, (AppCompatImageView) bind[1], (LinearLayout) bind[0], (ProgressControllerLayout) bind[3], (RecyclerView) bind[2]);
		// Only the options layout has its tag cleared; the three id-mapped views keep theirs.
		this.optionsLayout.setTag(null);
		setRootTag(view);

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
        // Refuses every variable id, since this binding declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
