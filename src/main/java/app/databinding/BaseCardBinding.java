/*
 * Abstract data-binding holder for a product card layout: it keeps the plain view and the
 * MaterialCardView handed in by its subclass, plus the product item state that the subclass reads
 * each time it binds.
 */
package app.databinding;

import android.view.View;

public abstract class BaseCardBinding extends androidx.databinding.ViewDataBinding {
  // views
  public final android.view.View view;
  public final com.google.android.material.card.MaterialCardView card;
  // variables
  public app.purchases.ui.PurchasableProductListItemViewState mProduct;

public BaseCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount
      , android.view.View view
      , com.google.android.material.card.MaterialCardView card
) {
    super(_bindingComponent, _root, _localFieldCount);

    this.view = view;
    this.card = card;

  }

}
