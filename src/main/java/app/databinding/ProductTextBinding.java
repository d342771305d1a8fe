/*
 * Shows the header text of a purchasable product in one text view. The constructor maps the root
 * and the text view and schedules a first pass. setProduct stores the product, sets bit 0x1 and
 * requests a rebind. executeBindings snapshots and clears the bits, then reads getHeaderText with
 * the root Context and sets it, so a null product clears the text.
 */
package app.databinding;

import app.BR;

import android.util.SparseIntArray;
import android.view.View;

public class ProductTextBinding extends BaseProductBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = null;
    }
    /**
     * Bit 0x1 is a product change and bit 0x2 is invalidateAll; -1L contains both, so the first
     * pass always runs.
     */
    public long mDirtyFlags = -1L;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public ProductTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the ConstraintLayout root at 0 and the header text view at 1.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }
    public ProductTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives no views; the only fields kept here are the two mapped in this
        // class.
        super(bindingComponent, root, 0);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and resetting the flags under the lock means a setProduct call during the pass is
        // not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vMProductHeaderText = null;
        app.purchases.ui.PurchasableProductListItemViewState m_PurchasableProductListItemViewState = null;

        m_PurchasableProductListItemViewState = mProduct;
        // Either bit triggers a rebind; for example, a snapshot of 3 after both invalidateAll and
        // setProduct gives 3 & 3 = 3.
        if ((dirtyFlags & 0x3L) != 0) {
            // If no product is set, the local stays null and the text view is emptied.
            if(m_PurchasableProductListItemViewState != null) {
                vMProductHeaderText = m_PurchasableProductListItemViewState.getHeaderText(getRoot().getContext());
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Runs in the same check as the read, so the text always matches the last snapshot of
            // mProduct.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vMProductHeaderText);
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
            // Sets only the 0x2 bit, which still passes the 0x3 mask.
            mDirtyFlags = 2;
        }
        requestRebind();
    }


    @Override
    public void setProduct(app.purchases.ui.PurchasableProductListItemViewState Product) {
        this.mProduct = Product;
        synchronized(this) {
            // ORed into the existing flags so a pending invalidate is kept: 2 | 1 = 3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered on this binding that the product property changed.
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the product id is recognised; any other id returns false so the caller can tell it
        // was ignored.
        if (BR.product == variableId) {
            setProduct((app.purchases.ui.PurchasableProductListItemViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
