/*
 * Abstract binding for a progress controller layout. It holds a back button, an options layout,
 * the controller layout and a recycler view, all passed in by the subclass constructor. It
 * declares no variables, so the subclass only wires views.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import net.branera.imagesketchlib.progresscontroller.ProgressControllerLayout;

public abstract class ProgressControllerBinding extends androidx.databinding.ViewDataBinding {

	public final AppCompatImageView backButton;
	public final LinearLayout optionsLayout;
	public final ProgressControllerLayout controllerLayout;
	public final RecyclerView recyclerView;

	public ProgressControllerBinding(Object data_binding_component, View view, int number_of_bindable_fields, AppCompatImageView backButton, LinearLayout optionsLayout,
			ProgressControllerLayout controllerLayout, RecyclerView recyclerView) {
		super(data_binding_component, view, number_of_bindable_fields);
		this.backButton = backButton;
		this.optionsLayout = optionsLayout;
		this.controllerLayout = controllerLayout;
		this.recyclerView = recyclerView;
	}
}
