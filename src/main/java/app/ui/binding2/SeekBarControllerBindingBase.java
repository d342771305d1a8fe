/*
 * Holds final references to a horizontal and a vertical seek bar and to two label/value text view
 * pairs, one pair per axis. The subclass passes them in from its mapped views. This class only
 * stores them, and the subclass's executeBindings later sets the thumbs on the two bars.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SeekBarControllerBindingBase extends ViewDataBinding {

	public final AppCompatSeekBar seekBarHorizontal;
	public final AppCompatSeekBar seekBarVertical;
	public final AppCompatTextView textViewHorizontal;
	public final AppCompatTextView textViewHorizontalValue;
	public final AppCompatTextView textViewVertical;
	public final AppCompatTextView textViewVerticalValue;

	/**
	 * Each argument is kept as given in the field of the same name. The argument order must match
	 * the subclass's casts of slots 1 to 6.
	 */
	public SeekBarControllerBindingBase(Object bindingComponent,
										   View root,
										   int bindingComponentIndex,
										   AppCompatSeekBar seekBarHorizontal,
										   AppCompatSeekBar seekBarVertical,
										   AppCompatTextView textViewHorizontal,
										   AppCompatTextView textViewHorizontalValue,
										   AppCompatTextView textViewVertical,
										   AppCompatTextView textViewVerticalValue) {
		super(bindingComponent, root, bindingComponentIndex);
		this.seekBarHorizontal = seekBarHorizontal;
		this.seekBarVertical = seekBarVertical;
		this.textViewHorizontal = textViewHorizontal;
		this.textViewHorizontalValue = textViewHorizontalValue;
		this.textViewVertical = textViewVertical;
		this.textViewVerticalValue = textViewVerticalValue;
	}
}
