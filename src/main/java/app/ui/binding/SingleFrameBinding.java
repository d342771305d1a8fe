/*
 * Abstract base for a one-button layout whose root is a FrameLayout container. It carries the
 * @Bindable ButtonModel that SingleFrameBindingImpl renders through its own setModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import singlebutton.ButtonModel;

public abstract class SingleFrameBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @Bindable
  public ButtonModel mModel;

  public SingleFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setModel(@Nullable ButtonModel model);
}
