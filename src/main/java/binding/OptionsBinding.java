/*
 * Abstract binding for an options panel. It keeps references to a linear layout, a tab layout and
 * a start-point slider, all supplied by the subclass constructor. It declares no bindable
 * variables, so it only exposes these views.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

import net.branera.imagesketchlib.slider.StartPointSlider;

public abstract class OptionsBinding extends androidx.databinding.ViewDataBinding {

	public final LinearLayout optionsLayout;
	public final TabLayout tabLayout;
	public final StartPointSlider startPointSlider;

	public OptionsBinding(Object data_binding_component, View view, int number_of_bindable_fields, LinearLayout optionsLayout, TabLayout tabLayout, StartPointSlider startPointSlider) {
		super(data_binding_component, view, number_of_bindable_fields);
		this.optionsLayout = optionsLayout;
		this.tabLayout = tabLayout;
		this.startPointSlider = startPointSlider;
	}
}
