/*
 * Abstract binding that holds only a product item state; the subclass supplies its own views and
 * turns the state into text.
 */
package app.databinding;

import android.view.View;

public abstract class BaseProductBinding extends androidx.databinding.ViewDataBinding {
  // variables
  public app.purchases.ui.PurchasableProductListItemViewState mProduct;

public BaseProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount
) {
    super(_bindingComponent, _root, _localFieldCount);

  }
  /**
   * Implementations store the value, mark it dirty and request a rebind.
   */
  public abstract void setProduct(app.purchases.ui.PurchasableProductListItemViewState Product);

  /**
   * Returns the last stored product, which may be null.
   */
  public app.purchases.ui.PurchasableProductListItemViewState getProduct() {
    return mProduct;
  }

}
