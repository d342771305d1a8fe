/*
 * Shared base for the overlay item binding. It keeps the image view as a final field set once in
 * the constructor, so the view is usable before any bind. getOverlayItem returns the stored state
 * as is, null until a subclass setter first stores one.
 */
package app.imagefilter.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import net.branera.imagefilterlib.ui.overlay.viewstate.OverlayItemNoneViewState;

/**
 * Holds the item image view and the bound OverlayItemNoneViewState. Subclasses must mark themselves dirty in
 * setOverlayItem.
 */
public abstract class OverlayItemBindingBase extends ViewDataBinding {
	public final AppCompatImageView imageView;
	/**
	 * Written only through the subclass setter; executeBindings copies it into a local before
	 * reading it.
	 */
	protected OverlayItemNoneViewState overlayItem;

	public OverlayItemBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imageView) {
		super(bindingComponent, root, localFieldCount);
		this.imageView = imageView;
	}

	public OverlayItemNoneViewState getOverlayItem() {
		return overlayItem;
	}

	public abstract void setOverlayItem(OverlayItemNoneViewState overlayItem);
}
