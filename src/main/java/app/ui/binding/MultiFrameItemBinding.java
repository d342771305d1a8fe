/*
 * Abstract base for a three-button layout. It holds the bottom, end and start FrameLayouts and the
 * @Bindable ThreeButtonResolver; MultiFrameItemBindingImpl supplies setModel and the bindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import threebutton.ThreeButtonResolver;

public abstract class MultiFrameItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerBottom;

  @NonNull
  public final FrameLayout containerEnd;

  @NonNull
  public final FrameLayout containerStart;

  @Bindable
  public ThreeButtonResolver mModel;

  /**
   * The parameter order is bottom, end, start. The subclass passes slots 1, 7 and 4 in that order,
   * so this order cannot change without changing those casts.
   */
  public MultiFrameItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerBottom, FrameLayout containerEnd, FrameLayout containerStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerBottom = containerBottom;
    this.containerEnd = containerEnd;
    this.containerStart = containerStart;
  }

  public abstract void setModel(@Nullable ThreeButtonResolver model);
}
