/*
 * Exposes the views of a title bar: a cancel image, an apply image and a title label inside a
 * frame container. The subclass constructor passes them in once. No variable is bound, so these
 * references are the only state.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBarBinding extends ViewDataBinding {
  public final AppCompatImageView imgApply;

  public final AppCompatImageView imgCancel;

  public final FrameLayout container;

  public final AppCompatTextView tvTitle;

  public TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgApply, AppCompatImageView imgCancel, FrameLayout container,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgApply = imgApply;
    this.imgCancel = imgCancel;
    this.container = container;
    this.tvTitle = tvTitle;
  }
}
