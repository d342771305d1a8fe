/*
 * Declares the OverlayItemViewState slot for the item binding; the subclass stores it in
 * setAdjustItem, and getAdjustItem returns it as stored, null until first set.
 */
package app.imagefilter.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import net.branera.imagefilterlib.ui.overlay.viewstate.OverlayItemViewState;

public abstract class AdjustItemBindingBase extends ViewDataBinding {

	protected OverlayItemViewState adjustItem;

	public AdjustItemBindingBase(Object bindingComponent, View root, int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}

	public OverlayItemViewState getAdjustItem() {
		return adjustItem;
	}

	public abstract void setAdjustItem(OverlayItemViewState adjustItem);
}
