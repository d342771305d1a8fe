/*
 * Base for a purchase screen binding that only holds references. The subclass finds the sixteen
 * views and passes them into the constructor, which stores each one in the field of the same name.
 * viewState is a plain public field with no getter. No dirty flags or executeBindings are declared
 * here, so they are left to a subclass.
 */
package app.databinding;

import android.view.View;

/**
 * Base for the second purchase screen: its app bar, product list, feature list, error cards and
 * links. viewState has no setter, so writing it marks nothing dirty.
 */
public abstract class LayoutBinding extends androidx.databinding.ViewDataBinding {
  // views
  public final android.widget.FrameLayout blurCancel;
  public final android.widget.LinearLayout bottomLayout;
  public final android.widget.ImageView buttonCancel;
  public final android.widget.LinearLayout contentLayout;
  public final androidx.appcompat.widget.AppCompatTextView buttonRetry;
  public final androidx.cardview.widget.CardView cardViewError;
  public final androidx.cardview.widget.CardView cardViewPlayBillingNotAvailable;
  public final android.widget.RelativeLayout layoutAppBarActions;
  public final net.branera.billinguilib.view.PurchasableProductListView purchasableProductListView;
  public final androidx.recyclerview.widget.RecyclerView recyclerViewFeatures;
  public final androidx.appcompat.widget.AppCompatTextView textViewMySubscription;
  public final androidx.appcompat.widget.AppCompatTextView textViewPrivacyPolicyLink;
  public final androidx.appcompat.widget.AppCompatTextView textViewRestore;
  public final androidx.appcompat.widget.AppCompatTextView textViewTermsOfUseLink;
  public final androidx.appcompat.widget.AppCompatTextView toolbarTitle;
  public final androidx.appcompat.widget.AppCompatTextView textViewListHint;
  // variables
  public purchase.PurchaseProductFragmentViewState viewState;

/**
 * Arguments are matched by position, not by name. Seven parameters are AppCompatTextView, two
 * CardView and two LinearLayout, so swapping two of the same type compiles but binds the wrong
 * view, for example textViewRestore in place of textViewTermsOfUseLink.
 */
public LayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount
      , android.widget.FrameLayout blurCancel
      , android.widget.LinearLayout bottomLayout
      , android.widget.ImageView buttonCancel
      , android.widget.LinearLayout contentLayout
      , androidx.appcompat.widget.AppCompatTextView buttonRetry
      , androidx.cardview.widget.CardView cardViewError
      , androidx.cardview.widget.CardView cardViewPlayBillingNotAvailable
      , android.widget.RelativeLayout layoutAppBarActions
      , net.branera.billinguilib.view.PurchasableProductListView purchasableProductListView
      , androidx.recyclerview.widget.RecyclerView recyclerViewFeatures
      , androidx.appcompat.widget.AppCompatTextView textViewMySubscription
      , androidx.appcompat.widget.AppCompatTextView textViewPrivacyPolicyLink
      , androidx.appcompat.widget.AppCompatTextView textViewRestore
      , androidx.appcompat.widget.AppCompatTextView textViewTermsOfUseLink
      , androidx.appcompat.widget.AppCompatTextView toolbarTitle
      , androidx.appcompat.widget.AppCompatTextView textViewListHint
) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);

    // The fields are final and set once here, so a view cannot be replaced after construction.
    this.blurCancel = blurCancel;
    this.bottomLayout = bottomLayout;
    this.buttonCancel = buttonCancel;
    this.contentLayout = contentLayout;
    this.buttonRetry = buttonRetry;
    this.cardViewError = cardViewError;
    this.cardViewPlayBillingNotAvailable = cardViewPlayBillingNotAvailable;
    this.layoutAppBarActions = layoutAppBarActions;
    this.purchasableProductListView = purchasableProductListView;
    this.recyclerViewFeatures = recyclerViewFeatures;
    this.textViewMySubscription = textViewMySubscription;
    this.textViewPrivacyPolicyLink = textViewPrivacyPolicyLink;
    this.textViewRestore = textViewRestore;
    this.textViewTermsOfUseLink = textViewTermsOfUseLink;
    this.toolbarTitle = toolbarTitle;
    this.textViewListHint = textViewListHint;
  }

}
