/*
 * Binds one purchasable product state into a selectable card: a badge, title, price and subtitle,
 * a stroke around the card and a background for an indicator view. The constructor maps seven
 * views and schedules a first pass. Each pass snapshots and clears the dirty bits, reads eight
 * values from mProduct using the root Context, then writes them all in one block, so the card is
 * never left half updated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class ProductCardBinding extends BaseCardBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = null;
    }
    /**
     * Bit 0x1 is a product change and bit 0x2 is invalidateAll; -1L holds both, so the first pass
     * binds.
     */
    public long mDirtyFlags = -1L;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final androidx.appcompat.widget.AppCompatTextView mboundView1;
    public final androidx.appcompat.widget.AppCompatTextView mboundView4;
    public final androidx.appcompat.widget.AppCompatTextView mboundView5;
    public final androidx.appcompat.widget.AppCompatTextView mboundView6;

    public ProductCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root layout at 0, the badge at 1, the card at 2, the indicator view at
        // 3, and the title, price and subtitle at 4, 5 and 6.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }
    public ProductCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indicator view comes from slot 3 and the card from slot 2; the order here must match
        // the superclass constructor's parameters.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            );
        this.view.setTag(null);
        this.card.setTag(null);
        // The tag of each mapped view is cleared after mapping; the root tag is set afterwards by
        // setRootTag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags inside the lock lets a concurrent change set new bits for
        // a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what a null product binds: text becomes null, colors become 0 (fully
        // transparent ARGB) and the badge visibility becomes 0, which is View.VISIBLE.
        int vMProductTextColor = 0;
        java.lang.String vMProductTitle = null;
        int vMProductBadgeVisibility = 0;
        android.graphics.drawable.Drawable vMProductIndicatorDrawable = null;
        app.purchases.ui.PurchasableProductListItemViewState vMProduct = null;
        java.lang.String vMProductBadgeText = null;
        java.lang.String vMProductPrice = null;
        int vMProductStrokeColor = 0;
        java.lang.String vMProductSubtitle = null;

        vMProduct = mProduct;
        // Both bits count. For instance, a snapshot of 1 after a product change gives 1 & 3 = 1,
        // which is non-zero, so the values are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            if(vMProduct != null) {
                // Every getter takes the root view's Context, so resources resolve for the current
                // configuration.
                vMProductTitle = vMProduct.getTitle2(getRoot().getContext());
                vMProductTextColor = vMProduct.getTextColor(getRoot().getContext());
                vMProductSubtitle = vMProduct.getBillingText(getRoot().getContext());
                vMProductBadgeVisibility = vMProduct.getSaveBadgeVisibility(getRoot().getContext());
                vMProductBadgeText = vMProduct.getSavingsText(getRoot().getContext());
                vMProductPrice = vMProduct.getPriceSummary(getRoot().getContext());
                vMProductIndicatorDrawable = vMProduct.getCheckmarkIcon(getRoot().getContext());
                // The value named as a background color is used as the card's stroke color below.
                vMProductStrokeColor = vMProduct.getBackgroundColor(getRoot().getContext());
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The checkmark drawable becomes the whole background of the indicator view; a null
            // drawable removes it.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.view, vMProductIndicatorDrawable);
            this.card.setStrokeColor(vMProductStrokeColor);
            // Visibility is set before the text, and a null product leaves the badge visible with
            // empty text.
            this.mboundView1.setVisibility(vMProductBadgeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vMProductBadgeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vMProductTitle);
            // The title and subtitle share one text color, so both change together when the
            // product state changes.
            this.mboundView4.setTextColor(vMProductTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vMProductPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vMProductSubtitle);
            this.mboundView6.setTextColor(vMProductTextColor);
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
            // Sets only the 0x2 bit; the 0x3 mask in executeBindings still accepts it.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No id is matched, so mProduct is not set through this generic path.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
