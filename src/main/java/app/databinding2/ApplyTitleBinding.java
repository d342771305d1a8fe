/*
 * Holds typed references to the four views of a title row: a back image, a title label, an apply
 * holder and the container around them. A subclass constructor hands them in once after finding
 * them. No variable is bound, so these fields are the only state.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ApplyTitleBinding extends ViewDataBinding {
  public final LinearLayout holderApply;

  public final AppCompatImageView imgBack;

  public final RelativeLayout container;

  public final AppCompatTextView tvTitle;

  public ApplyTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout holderApply, AppCompatImageView imgBack, RelativeLayout container,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.holderApply = holderApply;
    this.imgBack = imgBack;
    this.container = container;
    this.tvTitle = tvTitle;
  }
}
