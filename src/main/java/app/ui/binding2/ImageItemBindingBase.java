/*
 * Holds the tile's main ShapeableImageView, which the subclass passes in from its view mapping,
 * and the PresetItemState that the subclass's setItem writes. item is protected, so outside code
 * reads it only through getItem, which returns null until an item is set.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.textpreset.PresetItemState;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ImageItemBindingBase extends ViewDataBinding {

	public final ShapeableImageView image;

	protected PresetItemState item;

	public ImageItemBindingBase(Object bindingComponent, View root, int bindingComponentIndex, ShapeableImageView image) {
		super(bindingComponent, root, bindingComponentIndex);
		this.image = image;
	}

	public abstract void setItem(PresetItemState item);

	public PresetItemState getItem() {
		return this.item;
	}
}
