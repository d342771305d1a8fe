/*
 * Abstract binding with one plain view and a feature item state; the subclass sets that state
 * through setInfo and turns it into the view's background and a text.
 */
package app.databinding;

import android.view.View;

public abstract class BaseViewBinding extends androidx.databinding.ViewDataBinding {
  // views
  public final android.view.View view;
  // variables
  public app.feature.FeatureItemViewState mInfo;

public BaseViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount
      , android.view.View view
) {
    super(_bindingComponent, _root, _localFieldCount);

    this.view = view;

  }
  /**
   * Stores the state and triggers a rebind; null is accepted.
   */
  public abstract void setInfo(app.feature.FeatureItemViewState Info);

}
