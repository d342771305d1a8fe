/*
 * Abstract binding that exposes only the FrameLayout given by its subclass; it declares no
 * bindable variable.
 */
package app.databinding;

import android.view.View;

public abstract class BaseFrameBinding extends androidx.databinding.ViewDataBinding {
  // views
  public final android.widget.FrameLayout frame;

public BaseFrameBinding(Object _bindingComponent, View _root,
      int _localFieldCount
      , android.widget.FrameLayout frame
) {
    super(_bindingComponent, _root, _localFieldCount);

    this.frame = frame;

  }

}
