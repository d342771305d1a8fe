/*
 * Abstract binding for a row with two frame layouts, an icon image, a shapeable image and a
 * divider view, all supplied by the subclass constructor. It declares no variables, so it only
 * exposes these views to calling code.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ShapeImageBinding extends androidx.databinding.ViewDataBinding {

	public final FrameLayout frameLayout;
	public final AppCompatImageView iconImage;
	public final ShapeableImageView shapeImage;
	public final FrameLayout frameLayoutSecondary;
	public final View dividerView;

	public ShapeImageBinding(Object data_binding_component, View view, int number_of_bindable_fields, FrameLayout frameLayout, AppCompatImageView iconImage, ShapeableImageView shapeImage,
			FrameLayout frameLayoutSecondary, View dividerView) {
		super(data_binding_component, view, number_of_bindable_fields);
		this.frameLayout = frameLayout;
		this.iconImage = iconImage;
		this.shapeImage = shapeImage;
		this.frameLayoutSecondary = frameLayoutSecondary;
		this.dividerView = dividerView;
	}
}
