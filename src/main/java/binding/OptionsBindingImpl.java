/*
 * Resolves the options layout's views into the base binding and otherwise does no binding work.
 * With no variables, executeBindings only clears the flag that invalidateAll set, and setVariable
 * refuses every id.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.tabs.TabLayout;

import app.sketch.IdRes;
import net.branera.imagesketchlib.slider.StartPointSlider;

public class OptionsBindingImpl extends OptionsBinding {

	public static final IncludedLayouts includedLayouts = null;
	public static final SparseIntArray viewIdMap = new SparseIntArray();

	/**
	 * With no bindable fields, only invalidateAll() raises a flag (0x1).
	 */
	public long dirtyFlags = -1;

	static {
		// Maps view ids to slots in the array that mapBindings fills: the slider goes to slot 1
		// and the tab layout to slot 2, while slot 0 holds the options layout.
		viewIdMap.put(IdRes.progressStartPointSlider, 1);
		viewIdMap.put(IdRes.progressControllerOptionsTabLayout, 2);
	}

	public OptionsBindingImpl(DataBindingComponent data_binding_component, View view) {
		// Three slots cover indices 0 through 2.
		this(data_binding_component, view, mapBindings(data_binding_component, view, 3, includedLayouts, viewIdMap));
	}

	public OptionsBindingImpl(DataBindingComponent data_binding_component, View view, Object[] bind) {
		super(data_binding_component, view, 0, (LinearLayout) bind[0], (TabLayout) bind[2], (StartPointSlider) bind[1]);
		this.optionsLayout.setTag(null);
		setRootTag(view);

		// Replaces the initial -1 with 0x1, so hasPendingBindings reports true until the first
		// executeBindings.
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
        // Returning false tells the caller that this binding did not take the id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
