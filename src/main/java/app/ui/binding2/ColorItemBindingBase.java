/*
 * Holds the ShadowColorItemState for the color row. The subclass's setItem writes item and
 * schedules the rebind, and getItem returns whatever was last stored, which is null until then.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import shadowcolor.ShadowColorItemState;

public abstract class ColorItemBindingBase extends ViewDataBinding {

	public ShadowColorItemState item;

	public ColorItemBindingBase(Object bindingComponent, View root, int bindingComponentIndex) {
		super(bindingComponent, root, bindingComponentIndex);
	}

	public abstract void setItem(ShadowColorItemState item);

	public ShadowColorItemState getItem() {
		return item;
	}
}
