/*
 * Base for the purchase screen binding. A subclass finds the header image, the feature list, the
 * product list, the trial and price texts, and the continue, restore, privacy policy, store and
 * close views, and passes them in constructor order. The current view state sits in mViewState.
 */
package app.databinding;

import android.view.View;

/**
 * Base for the purchase screen: the product list, the feature list, the buttons and the texts
 * that follow the selected product. setViewState is the path that marks the screen dirty.
 */
public abstract class PurchaseProductBinding extends androidx.databinding.ViewDataBinding {
  // views
  public final android.widget.ImageView imageHeader;
  public final androidx.recyclerview.widget.RecyclerView recyclerViewFeatures;
  public final net.branera.billinguilib.view.PurchasableProductListView productList;
  public final android.widget.TextView textViewTrial;
  public final android.widget.TextView textViewPrice;
  public final android.widget.Button buttonContinue;
  public final android.widget.TextView buttonRestore;
  public final android.widget.TextView textPrivacyPolicy;
  public final android.widget.TextView buttonOpenStore;
  public final android.widget.ImageView buttonClose;
  // variables
  public purchase.PurchaseProductFragmentViewState mViewState;

/**
 * Arguments are matched by position. Five are TextView and two are ImageView, so swapping
 * textViewTrial and textViewPrice, for example, compiles yet puts each text in the other view.
 */
public PurchaseProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount
      , android.widget.ImageView imageHeader
      , androidx.recyclerview.widget.RecyclerView recyclerViewFeatures
      , net.branera.billinguilib.view.PurchasableProductListView productList
      , android.widget.TextView textViewTrial
      , android.widget.TextView textViewPrice
      , android.widget.Button buttonContinue
      , android.widget.TextView buttonRestore
      , android.widget.TextView textPrivacyPolicy
      , android.widget.TextView buttonOpenStore
      , android.widget.ImageView buttonClose
) {
    super(_bindingComponent, _root, _localFieldCount);

    this.imageHeader = imageHeader;
    this.recyclerViewFeatures = recyclerViewFeatures;
    this.productList = productList;
    this.textViewTrial = textViewTrial;
    this.textViewPrice = textViewPrice;
    this.buttonContinue = buttonContinue;
    this.buttonRestore = buttonRestore;
    this.textPrivacyPolicy = textPrivacyPolicy;
    this.buttonOpenStore = buttonOpenStore;
    this.buttonClose = buttonClose;
  }
  /**
   * The implementation in this package stores the state, sets dirty bit 1 and requests a rebind.
   */
  public abstract void setViewState(purchase.PurchaseProductFragmentViewState ViewState);

  /**
   * Returns the field as stored, including a value written directly without going through
   * setViewState.
   */
  public purchase.PurchaseProductFragmentViewState getViewState() {
    return mViewState;
  }

}
