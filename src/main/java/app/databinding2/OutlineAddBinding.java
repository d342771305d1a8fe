/*
 * Exposes the views of an outline panel: an add-button area with its image and label, a divider, a
 * recycler list and the holder around them. The subclass constructor passes them in once after
 * finding them. The class holds no bound variable, so these references are its only state.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OutlineAddBinding extends ViewDataBinding {
  public final FrameLayout holderAddOutline;

  public final AppCompatImageView imgAddOutline;

  public final RecyclerView recyclerViewOutline;

  public final RelativeLayout holderOutline;

  public final AppCompatTextView tvAddOutline;

  public final View viewDivider;

  public OutlineAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout holderAddOutline, AppCompatImageView imgAddOutline,
      RecyclerView recyclerViewOutline, RelativeLayout holderOutline, AppCompatTextView tvAddOutline,
      View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.holderAddOutline = holderAddOutline;
    this.imgAddOutline = imgAddOutline;
    this.recyclerViewOutline = recyclerViewOutline;
    this.holderOutline = holderOutline;
    this.tvAddOutline = tvAddOutline;
    this.viewDivider = viewDivider;
  }
}
