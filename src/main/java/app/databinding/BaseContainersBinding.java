/*
 * Abstract binding for a layout with two LinearLayout containers, one for in-app items and one for
 * subscriptions, which callers fill directly. A product list state is pushed into the remaining
 * views by the subclass through setState.
 */
package app.databinding;

import android.view.View;

public abstract class BaseContainersBinding extends androidx.databinding.ViewDataBinding {
  // views
  public final android.widget.LinearLayout inAppContainer;
  public final android.widget.LinearLayout subscriptionContainer;
  // variables
  public app.purchases.ui.ProductListViewState mState;

public BaseContainersBinding(Object _bindingComponent, View _root,
      int _localFieldCount
      , android.widget.LinearLayout inAppContainer
      , android.widget.LinearLayout subscriptionContainer
) {
    super(_bindingComponent, _root, _localFieldCount);

    this.inAppContainer = inAppContainer;
    this.subscriptionContainer = subscriptionContainer;

  }
  /**
   * Implementations store the state, mark it dirty and schedule a rebind; a null state is accepted
   * and binds default values.
   */
  public abstract void setState(app.purchases.ui.ProductListViewState State);

}
