/*
 * Holds typed references to a container layout and the two seek bars inside it, supplied by the
 * implementing subclass; there are no bound variables.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

public abstract class SeekBarPairBinding
  extends ViewDataBinding
{
  public final LinearLayout container;
  public final AppCompatSeekBar seekBarEnd;
  public final AppCompatSeekBar seekBarStart;
  
  /**
   * Slot order: the subclass passes slot 2, then slot 0, then slot 1.
   */
  public SeekBarPairBinding(Object bindingComponent, View root, int localFieldCount, AppCompatSeekBar seekBarStart, LinearLayout container, AppCompatSeekBar seekBarEnd)
  {
    super(bindingComponent, root, localFieldCount);
    this.seekBarStart = seekBarStart;
    this.container = container;
    this.seekBarEnd = seekBarEnd;
  }
}
