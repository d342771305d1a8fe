/*
 * Exposes the blur and opacity seek bars and their four text views as final fields of a binding.
 * The constructor fills them once from views that a subclass has already located, and the base
 * itself binds no data.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class BlurOpacityBindingBase extends androidx.databinding.ViewDataBinding {

  public final AppCompatSeekBar seekBarBlur;

  public final AppCompatSeekBar seekBarOpacity;

  public final AppCompatTextView textViewBlur;

  public final AppCompatTextView textViewBlurValue;

  public final AppCompatTextView textViewOpacity;

  public final AppCompatTextView textViewOpacityValue;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. The six views are stored exactly as
   * given, with no checks.
   */
  public BlurOpacityBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatSeekBar seekBarBlur, AppCompatSeekBar seekBarOpacity, AppCompatTextView textViewBlur,
      AppCompatTextView textViewBlurValue, AppCompatTextView textViewOpacity,
      AppCompatTextView textViewOpacityValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekBarBlur = seekBarBlur;
    this.seekBarOpacity = seekBarOpacity;
    this.textViewBlur = textViewBlur;
    this.textViewBlurValue = textViewBlurValue;
    this.textViewOpacity = textViewOpacity;
    this.textViewOpacityValue = textViewOpacityValue;
  }

}
