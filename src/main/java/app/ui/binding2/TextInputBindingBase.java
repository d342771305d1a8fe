/*
 * Holds final references to the apply and cancel image buttons, the edit field, the action bar
 * layout and the root layout, plus the current TextInputItem. The subclass passes the views in and
 * implements setItem to store the item and schedule the rebind that copies its text into the
 * field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import textinput.TextInputItem;

public abstract class TextInputBindingBase extends ViewDataBinding {

	public final AppCompatImageView applyButton;
	public final AppCompatImageView cancelButton;
	public final AppCompatEditText textInput;
	public final RelativeLayout layoutActionBar;
	public final RelativeLayout rootLayout;

	/**
	 * Public and not final. Assigning it directly does not mark it dirty, so the field is not
	 * updated. getItem returns null until an item is set.
	 */
	public TextInputItem item;

	public TextInputBindingBase(Object bindingComponent, View root, int bindingComponentIndex, AppCompatImageView applyButton, AppCompatImageView cancelButton, AppCompatEditText textInput, RelativeLayout layoutActionBar, RelativeLayout rootLayout) {
		super(bindingComponent, root, bindingComponentIndex);
		this.applyButton = applyButton;
		this.cancelButton = cancelButton;
		this.textInput = textInput;
		this.layoutActionBar = layoutActionBar;
		this.rootLayout = rootLayout;
	}

	public abstract void setItem(TextInputItem item);

	public TextInputItem getItem() {
		return item;
	}
}
