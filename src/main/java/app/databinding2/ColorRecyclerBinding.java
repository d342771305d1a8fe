/*
 * Holds typed references to a colour panel's recycler, two holder layouts, a seek bar and a text
 * view. The implementing subclass supplies them from the inflated layout, and the panel has no
 * bound variables.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ColorRecyclerBinding
  extends ViewDataBinding
{
  public final RecyclerView colorRecyclerView;
  public final LinearLayout holderOutlineColor;
  public final LinearLayout holderOutlineThickness;
  public final AppCompatSeekBar tvLineWidth;
  public final AppCompatTextView tvOutlineThickness;
  
  /**
   * Parameters arrive in a different order from the fields; the subclass passes views by bindings
   * slot in exactly this order, so reordering them here silently swaps views.
   */
  public ColorRecyclerBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView colorRecyclerView, LinearLayout holderOutlineColor, LinearLayout holderOutlineThickness, AppCompatSeekBar tvLineWidth, AppCompatTextView tvOutlineThickness)
  {
    super(bindingComponent, root, localFieldCount);
    this.colorRecyclerView = colorRecyclerView;
    this.holderOutlineColor = holderOutlineColor;
    this.holderOutlineThickness = holderOutlineThickness;
    this.tvLineWidth = tvLineWidth;
    this.tvOutlineThickness = tvOutlineThickness;
  }
}
