/*
 * Binds the purchase screen. The constructor maps the root and ten views and marks everything
 * dirty, setViewState stores a state and sets bit 1, and executeBindings reads every bound value
 * from that state with the root's context. Only the header, the product list, the trial and price
 * texts and the continue button are written. The feature list and the restore, privacy policy,
 * store and close views are never touched by this binding, so they keep what the layout or other
 * code gives them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.R;

/**
 * Binding of fragment_new_purchase_product. Every view is found by ID: the header takes the
 * background drawable, the list the products, and the two texts the trial and price of the
 * selected product.
 */
public class PurchaseProductBindingImpl extends PurchaseProductBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // Slot 0 is the root; the views follow in the order of the base constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.imageHeader, 1);
        viewsWithIds.put(R.id.recyclerViewFeatures, 2);
        viewsWithIds.put(R.id.productList, 3);
        viewsWithIds.put(R.id.textViewTrial, 4);
        viewsWithIds.put(R.id.textViewPrice, 5);
        viewsWithIds.put(R.id.buttonContinue, 6);
        viewsWithIds.put(R.id.buttonRestore, 7);
        viewsWithIds.put(R.id.textPrivacyPolicy, 8);
        viewsWithIds.put(R.id.buttonOpenStore, 9);
        viewsWithIds.put(R.id.buttonClose, 10);
    }
    /**
     * Only bits 1 and 2 are used; the constructor's invalidateAll overwrites the -1 start value.
     */
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.FrameLayout mboundView0;

    public PurchaseProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 slots: the FrameLayout root in slot 0 and the ten ID'd views in slots 1 to 10.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewsWithIds));
    }
    public PurchaseProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (net.branera.billinguilib.view.PurchasableProductListView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag attaches this binding to the root so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewState(purchase.PurchaseProductFragmentViewState ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            // No property change is notified; the flag and the rebind are the only effects.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step means a setViewState during binding leaves
            // bit 1 set for the next pass.
            mDirtyFlags = 0;
        }
        purchase.PurchaseProductFragmentViewState vMViewState = mViewState;

        // Nothing is bound until a view state is set, so the screen keeps its layout defaults.
        if ((dirtyFlags & 0x3L) != 0 && vMViewState != null) {
            android.content.Context context = getRoot().getContext();
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageHeader, vMViewState.getBackgroundDrawable(context));
            this.productList.setPurchasableProducts(vMViewState.getProductListDataResource());
            this.productList.setVisibility(vMViewState.getListVisibility());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTrial, vMViewState.buildTrialText(context));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPrice, vMViewState.getPriceText(context));
            // As on the older purchase screen, the trial text and the price after it show together,
            // only for the yearly plan with a trial.
            this.textViewTrial.setVisibility(vMViewState.getYearlyBadgeVisibility(context));
            // getYearlyBadgeVisibility is called once for each view, with the same state and
            // context, so the trial and price texts are shown or hidden together.
            this.textViewPrice.setVisibility(vMViewState.getYearlyBadgeVisibility(context));
            // The continue button follows getContentVisibility, while the product list above
            // follows getListVisibility.
            this.buttonContinue.setVisibility(vMViewState.getContentVisibility());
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only app.BR.viewState is accepted; any other id returns false.
        if (app.BR.viewState == variableId) {
            setViewState((purchase.PurchaseProductFragmentViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
