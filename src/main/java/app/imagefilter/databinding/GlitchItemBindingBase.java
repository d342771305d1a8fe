/*
 * Keeps the item's image view as a final field set in the constructor, and the bound GlitchItem
 * that the subclass's setGlitchItem stores and getGlitchItem returns, null until first set.
 */
package app.imagefilter.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.glitch2.GlitchItem;

public abstract class GlitchItemBindingBase extends ViewDataBinding {
	public final AppCompatImageView imageView;
	protected GlitchItem glitchItem;

	public GlitchItemBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imageView) {
		super(bindingComponent, root, localFieldCount);
		this.imageView = imageView;
	}

	public GlitchItem getGlitchItem() {
		return glitchItem;
	}

	public abstract void setGlitchItem(GlitchItem glitchItem);
}
