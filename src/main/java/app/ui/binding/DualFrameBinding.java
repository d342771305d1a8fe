/*
 * Abstract base holding the two FrameLayout containers of a two-button layout and the @Bindable
 * ButtonResourceProvider model; DualFrameBindingImpl supplies setModel and the binding logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import homepage.ButtonResourceProvider;

public abstract class DualFrameBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerEnd;

  @NonNull
  public final FrameLayout containerStart;

  @Bindable
  public ButtonResourceProvider mModel;

  /**
   * Takes containerEnd before containerStart; the subclass passes slot 1 and slot 4 in that order.
   */
  public DualFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerEnd, FrameLayout containerStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerEnd = containerEnd;
    this.containerStart = containerStart;
  }

  public abstract void setModel(@Nullable ButtonResourceProvider model);
}
