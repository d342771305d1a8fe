/*
 * Abstract binding for one sketch mode item. It holds the mode view and a SketchModeItemViewState
 * variable. The subclass implements setModel to store the state and schedule a rebind. getModel
 * returns the last stored state, or null before any call.
 */
package binding;

import android.view.View;

import net.branera.imagesketchlib.sketchmodeview.SketchModeView;
import sketch.SketchModeItemViewState;

public abstract class SketchModeBinding extends androidx.databinding.ViewDataBinding {

	public final SketchModeView modeView;
	public SketchModeItemViewState model;

	public SketchModeBinding(Object data_binding_component, View view, int number_of_bindable_fields, SketchModeView modeView) {
		super(data_binding_component, view, number_of_bindable_fields);
		this.modeView = modeView;
	}

	public SketchModeItemViewState getModel() {
		return this.model;
	}

	public abstract void setModel(SketchModeItemViewState model);

}
