/*
 * Exposes a layout's only seek bar through a final field set once by the constructor; there is no
 * bound variable.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

public abstract class SeekBarBinding extends ViewDataBinding {

  public final AppCompatSeekBar seekBar;

  public SeekBarBinding(Object bindingComponent, View root, int localFieldCount, AppCompatSeekBar seekBar) {
    super(bindingComponent, root, localFieldCount);
    this.seekBar = seekBar;
  }
}
