/*
 * Exposes the views of a shape outline panel inside an outer holder. These are a shape list, plus
 * a size seek bar and a space seek bar, each with a label and a holder row. The subclass
 * constructor passes the eight views in once. No variable is bound, so these references are the
 * only state.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ShapeOutlineBinding extends ViewDataBinding {
  public final LinearLayout holderOutlineShapeSize;

  public final LinearLayout holderOutlineShapeSpace;

  public final LinearLayout holderShape;

  public final AppCompatSeekBar seekBarSize;

  public final AppCompatSeekBar seekBarSpace;

  public final RecyclerView shapeRecyclerView;

  public final AppCompatTextView tvOutlineShapeSize;

  public final AppCompatTextView tvOutlineShapeSpace;

  /**
   * The parameter order differs from the slot order; the subclass maps each slot to its parameter.
   */
  public ShapeOutlineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout holderOutlineShapeSize, LinearLayout holderOutlineShapeSpace, LinearLayout holderShape,
      AppCompatSeekBar seekBarSize, AppCompatSeekBar seekBarSpace,
      RecyclerView shapeRecyclerView, AppCompatTextView tvOutlineShapeSize,
      AppCompatTextView tvOutlineShapeSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.holderOutlineShapeSize = holderOutlineShapeSize;
    this.holderOutlineShapeSpace = holderOutlineShapeSpace;
    this.holderShape = holderShape;
    this.seekBarSize = seekBarSize;
    this.seekBarSpace = seekBarSpace;
    this.shapeRecyclerView = shapeRecyclerView;
    this.tvOutlineShapeSize = tvOutlineShapeSize;
    this.tvOutlineShapeSpace = tvOutlineShapeSpace;
  }
}
