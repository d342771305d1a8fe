package app.imagefilter.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import overlay.NoneItem;

/**
 * Holds the item image view and the bound NoneItem. Subclasses must mark themselves dirty in
 * setOverlayItem.
 */
public abstract class OverlayItemBindingBase extends ViewDataBinding {
	public final AppCompatImageView imageView;
	public NoneItem overlayItem;

	public OverlayItemBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imageView) {
		super(bindingComponent, root, localFieldCount);
		this.imageView = imageView;
	}

	public NoneItem getOverlayItem() {
		return overlayItem;
	}

	public abstract void setOverlayItem(NoneItem overlayItem);
}
