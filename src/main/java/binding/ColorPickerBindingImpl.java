/*
 * Binds a ColorItemModel to a color picker row with a dirty-bit scheme. setModel and invalidateAll
 * each set a bit and request a rebind. Later, executeBindings takes and clears the bits under the
 * instance lock, pushes the model's visibility to the icon and divider, and hands the model to the
 * color view. A null model leaves the visibility at 0, which Android reads as VISIBLE.
 */
package binding;

import app.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import app.sketch.IntConstants;
import app.ui.tint.SketchColorViewKt;
import net.branera.imagesketchlib.colorview.SketchColorView;
import app.sketchmodel.ColorItemModel;

public class ColorPickerBindingImpl extends ColorPickerBinding {

	public static final IncludedLayouts includedLayouts = null;
	public static final SparseIntArray viewIdMap = null;

	/**
	 * Bits: 0x1 model, 0x2 full rebind. All bits are set until the constructor's invalidateAll() call leaves
	 * only 0x2.
	 */
	public long dirtyFlags = -1;

	public ColorPickerBindingImpl(DataBindingComponent data_binding_component, View view) {
		// Resolves the layout's bound views into a 4-slot array, then delegates to the array
		// constructor.
		this(data_binding_component, view, mapBindings(data_binding_component, view, 4, includedLayouts, viewIdMap));
	}

	public ColorPickerBindingImpl(DataBindingComponent data_binding_component, View view, Object[] bind) {
		// Slot mapping: 3 is the icon, 0 the frame, 1 the color view and 2 the divider.
		super(data_binding_component, view, 0, (AppCompatImageView) bind[3], (FrameLayout) bind[0], (SketchColorView) bind[1], (View) bind[2]);
		this.iconImage.setTag(null);
		this.frame.setTag(null);
		this.colorView.setTag(null);
		this.dividerView.setTag(null);
		setRootTag(view);

		// Without this, the first pass would still see -1 with every bit set. After it, only 0x2
		// is pending, so the first pass binds the views even when no model was ever set.
		invalidateAll();
	}

	@Override
	public void setModel(ColorItemModel model) {
		this.model = model;
		synchronized (this) {
			// OR keeps any bits from earlier calls that executeBindings has not yet consumed.
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.model);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Copying and zeroing under the lock means a setModel racing with this pass raises its
			// bit for the next pass instead of losing it.
			dirtyFlags = this.dirtyFlags; // load all flags
			this.dirtyFlags = 0L;
		}

		ColorItemModel model = this.model;

		// local variables
		int modelDivider = 0;

		// conditional local variables
		if ((dirtyFlags & 0x3L) != 0L) {
			if (model != null) {
				modelDivider = model.getVisibility();
			}
		}

		// methods call
		if ((dirtyFlags & 0x3L) != 0L) {
			{
				iconImage.setVisibility(modelDivider);
				// Receives the model object itself, which may be null.
				SketchColorViewKt.setPaintsSafely(colorView, model);
				dividerView.setVisibility(modelDivider);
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
            // A variable that is not a ColorItemModel throws ClassCastException, while null passes
            // through as a null model.
            setModel((ColorItemModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }
}
