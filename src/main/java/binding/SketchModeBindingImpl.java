/*
 * Binds a SketchModeItemViewState to one SketchModeView using two dirty bits: 0x1 for setModel and
 * 0x2 for invalidateAll. executeBindings takes and clears the bits under the lock, reads three
 * values from the state, and passes them to the mode view's color, stroke and image setters. A
 * null state sends 0 to all three.
 */
package binding;

import app.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.sketch.IntConstants;
import app.ui.tint.SketchModeViewKt;
import net.branera.imagesketchlib.sketchmodeview.SketchModeView;
import sketch.SketchModeItemViewState;

public class SketchModeBindingImpl extends SketchModeBinding {

	public static final IncludedLayouts includedLayouts = null;
	public static final SparseIntArray viewIdMap = null;

	/**
	 * Bits: 0x1 model, 0x2 full rebind. All bits are set until the constructor's invalidateAll() call leaves
	 * only 0x2.
	 */
	public long dirtyFlags = -1;

	public SketchModeBindingImpl(DataBindingComponent data_binding_component, View view) {
		// A single slot, holding the mode view; no id map is passed.
		this(data_binding_component, view, mapBindings(data_binding_component, view, 1, includedLayouts, viewIdMap));
	}

	public SketchModeBindingImpl(DataBindingComponent data_binding_component, View view, Object[] bind) {
		super(data_binding_component, view, 0, (SketchModeView) bind[0]);
		this.modeView.setTag(null);
		setRootTag(view);

		// Sets 0x2, so the first pass pushes values even before any state is set.
		invalidateAll();
	}

	@Override
	public void setModel(SketchModeItemViewState model) {
		this.model = model;
		synchronized (this) {
			// Bits accumulate here until the next executeBindings consumes them all at once.
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.model);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags; // load all flags
			this.dirtyFlags = 0L;
		}

		SketchModeItemViewState model = this.model;

		// local variables
		int modelSelectedVisibility = 0;
		int modelImageRes = 0;
		int modelSketchModeVisibility = 0;

		// conditional local variables
		if ((dirtyFlags & 0x3L) != 0L) {
			if (model != null) {
				modelSelectedVisibility = model.getSelectedVisibility();
			}
			if (model != null) {
				modelImageRes = model.getSketchModeImageRes();
			}
			if (model != null) {
				modelSketchModeVisibility = model.getSketchModeVisibility();
			}
		}

		// methods call
		if ((dirtyFlags & 0x3L) != 0L) {
			{
				// The selected-visibility value drives the mode color, and the
				// sketch-mode-visibility value drives the stroke.
				SketchModeViewKt.setModeColor(modeView, modelSelectedVisibility);
				SketchModeViewKt.setModeStroke(modeView, modelSketchModeVisibility);
				SketchModeViewKt.setSketchModeImage(modeView, modelImageRes);
			}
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
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.model == variableId) {
            // A variable that is not a SketchModeItemViewState throws ClassCastException, while
            // null is accepted.
            setModel((SketchModeItemViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
