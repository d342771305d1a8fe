/*
 * Abstract binding whose only view is a recycler view handed in by the subclass. It holds no
 * variables.
 */
package binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends androidx.databinding.ViewDataBinding {

	public final RecyclerView recyclerView;

	public RecyclerBinding(Object data_binding_component, View view, int number_of_bindable_fields, RecyclerView recyclerView) {
		super(data_binding_component, view, number_of_bindable_fields);
		this.recyclerView = recyclerView;
	}
}
