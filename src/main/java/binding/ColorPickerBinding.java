/*
 * Abstract data-binding holder for a color picker row. The constructor stores four views that the
 * subclass resolves. setModel, implemented by the subclass, stores the model and schedules a
 * rebind. getModel returns whatever was last stored, which is null before any call.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import net.branera.imagesketchlib.colorview.SketchColorView;
import app.sketchmodel.ColorItemModel;

public abstract class ColorPickerBinding extends androidx.databinding.ViewDataBinding {

	public final AppCompatImageView iconImage;
	public final FrameLayout frame;
	public final SketchColorView colorView;
	public final View dividerView;
	/**
	 * Public and non-final, so assigning it directly skips the dirty bit and the rebind request
	 * that setModel raises.
	 */
	public ColorItemModel model;

	public ColorPickerBinding(Object data_binding_component, View view, int number_of_bindable_fields, AppCompatImageView iconImage, FrameLayout frame, SketchColorView colorView,
			View dividerView) {
		super(data_binding_component, view, number_of_bindable_fields);
		this.iconImage = iconImage;
		this.frame = frame;
		this.colorView = colorView;
		this.dividerView = dividerView;
	}

	public ColorItemModel getModel() {
		return this.model;
	}

	public abstract void setModel(ColorItemModel model);

}
