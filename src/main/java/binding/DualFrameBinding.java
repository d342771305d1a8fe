/*
 * Abstract binding holding two frame layouts, a header and a footer, that a subclass passes in
 * from its resolved views. It declares no variables or binding logic of its own.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;

public abstract class DualFrameBinding extends androidx.databinding.ViewDataBinding {

	public final FrameLayout headerFrame;
	public final FrameLayout footerFrame;

	public DualFrameBinding(Object data_binding_component, View view, int number_of_bindable_fields, FrameLayout headerFrame, FrameLayout footerFrame) {
		super(data_binding_component, view, number_of_bindable_fields);
		this.headerFrame = headerFrame;
		this.footerFrame = footerFrame;
	}
}
