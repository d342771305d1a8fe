/*
 * Binds the purchase fragment's view state into the purchase screen. The constructor maps 20
 * views: twelve with ids and no expressions are found through viewsWithIds, and bound views come
 * from binding tags. It passes 16 views to LayoutBinding and keeps four others locally. Each pass
 * snapshots and clears the dirty bits, reads eight values from viewState, then sets the visibility
 * of content, error and list hint, the trial, price and hint texts, and the product list resource.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.resources6.Ids;

public class PurchaseScreenBinding extends LayoutBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // Maps each plain id to a slot from 8 to 19, after the slots used by views that carry
        // binding expressions.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(Ids.layoutAppBarActions, 8);
        viewsWithIds.put(Ids.blur_cancel, 9);
        viewsWithIds.put(Ids.buttonCancel, 10);
        viewsWithIds.put(Ids.toolbarTitle, 11);
        viewsWithIds.put(Ids.recyclerViewFeatures, 12);
        viewsWithIds.put(Ids.buttonRetry, 13);
        viewsWithIds.put(Ids.cardViewPlayBillingNotAvailable, 14);
        viewsWithIds.put(Ids.bottomLayout, 15);
        viewsWithIds.put(Ids.textViewRestore, 16);
        viewsWithIds.put(Ids.textViewPrivacyPolicyLink, 17);
        viewsWithIds.put(Ids.textViewTermsOfUseLink, 18);
        viewsWithIds.put(Ids.textViewMySubscription, 19);
    }
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout mboundView0;
    public final androidx.appcompat.widget.AppCompatTextView mboundView3;
    public final androidx.appcompat.widget.AppCompatTextView mboundView4;
    public final androidx.appcompat.widget.AppCompatTextView mboundView5;

    public PurchaseScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twenty slots in total, indices 0 through 19.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 20, includedLayouts, viewsWithIds));
    }
    public PurchaseScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parameters of LayoutBinding; each cast here must also
        // match the view type in the layout.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.RelativeLayout) bindings[8]
            , (net.branera.billinguilib.view.PurchasableProductListView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Only views with binding expressions get their tags cleared; views found by id keep
        // theirs.
        this.contentLayout.setTag(null);
        this.cardViewError.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.purchasableProductListView.setTag(null);
        this.textViewListHint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset inside the lock, so changes that arrive during this pass
            // trigger another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vMBuildTrialText = null;
        int vMYearlyBadgeVisibility = 0;
        java.lang.String vMPriceText = null;
        app.billing.Resource vMProductListDataResource = null;
        int vMListVisibility = 0;
        int vMErrorVisibility = 0;
        int vMTrialHintVisibility = 0;
        int vMContentVisibility = 0;
        // viewState is read once into a local, so every value in this pass comes from the same
        // state object.
        purchase.PurchaseProductFragmentViewState vMViewState = viewState;

        // Bit 0x2 comes from invalidateAll and bit 0x1 from a variable change; the initial -1L
        // gives -1 & 3 = 3, so the first pass binds.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null state, every visibility stays 0 (View.VISIBLE), the texts become null
            // and the product list receives null.
            if(vMViewState != null) {
                vMBuildTrialText = vMViewState.buildTrialText(getRoot().getContext());
                vMYearlyBadgeVisibility = vMViewState.getYearlyBadgeVisibility(getRoot().getContext());
                vMPriceText = vMViewState.getPriceText(getRoot().getContext());
                // This is the only non-view value passed on; it goes straight to the product list
                // view below.
                vMProductListDataResource = vMViewState.getProductListDataResource();
                vMListVisibility = vMViewState.getListVisibility();
                vMErrorVisibility = vMViewState.getErrorVisibility();
                vMTrialHintVisibility = vMViewState.getTrialHintVisibility(getRoot().getContext());
                vMContentVisibility = vMViewState.getContentVisibility();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.contentLayout.setVisibility(vMContentVisibility);
            this.cardViewError.setVisibility(vMErrorVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vMBuildTrialText);
            // The trial text and the price text both use the yearly badge visibility, so they show
            // and hide together.
            this.mboundView3.setVisibility(vMYearlyBadgeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vMPriceText);
            this.mboundView4.setVisibility(vMYearlyBadgeVisibility);
            // The hint under the price has its own visibility, derived from the trial hint state.
            this.mboundView5.setVisibility(vMTrialHintVisibility);
            // Hands the whole resource to the list view, which decides from it what to show.
            this.purchasableProductListView.setPurchasableProducts(vMProductListDataResource);
            this.textViewListHint.setVisibility(vMListVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the 0x2 bit only, which passes the 0x3 check.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so viewState is not assigned through this method.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
