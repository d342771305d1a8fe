/*
 * Holds typed references to the views of a dash outline panel: a recycler, an outer holder, and a
 * length row and a space row, each with a holder, a seek bar and a text view. The implementing
 * subclass supplies the views from the inflated layout; the panel has no bound variables.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DashRecyclerBinding
  extends ViewDataBinding
{
  public final LinearLayout dashLengthHolder;
  public final AppCompatSeekBar dashLengthSeekBar;
  public final AppCompatTextView dashLengthText;
  public final RecyclerView dashRecyclerView;
  public final LinearLayout dashSpaceHolder;
  public final AppCompatSeekBar dashSpaceSeekBar;
  public final AppCompatTextView dashSpaceText;
  public final LinearLayout outlineHolder;
  
  /**
   * Parameter order differs from field order, and the subclass passes bindings slots in exactly
   * this order, so a reordering here swaps views without any error.
   */
  public DashRecyclerBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView dashRecyclerView, LinearLayout dashLengthHolder, LinearLayout dashSpaceHolder, LinearLayout outlineHolder, AppCompatSeekBar dashLengthSeekBar, AppCompatSeekBar dashSpaceSeekBar, AppCompatTextView dashLengthText, AppCompatTextView dashSpaceText)
  {
    super(bindingComponent, root, localFieldCount);
    this.dashRecyclerView = dashRecyclerView;
    this.dashLengthHolder = dashLengthHolder;
    this.dashSpaceHolder = dashSpaceHolder;
    this.outlineHolder = outlineHolder;
    this.dashLengthSeekBar = dashLengthSeekBar;
    this.dashSpaceSeekBar = dashSpaceSeekBar;
    this.dashLengthText = dashLengthText;
    this.dashSpaceText = dashSpaceText;
  }
}
