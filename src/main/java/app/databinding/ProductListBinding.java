/*
 * Binds a product list state into a screen with a progress bar, a message text and two item
 * containers. The constructor maps five views, using an id map for the two containers, and
 * schedules a first pass. setState stores the state, sets bit 0x1, notifies observers and requests
 * a rebind. executeBindings then snapshots the bits and copies the loading and message visibility
 * into the views.
 */
package app.databinding;

import app.BR;

import android.util.SparseIntArray;
import android.view.View;

import app.resources6.Ids;

public class ProductListBinding extends BaseContainersBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // The containers have ids but no binding expressions, so they are found by id: the in-app
        // container goes into slot 3 and the subscription container into slot 4.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(Ids.inAppProductsContainer, 3);
        viewsWithIds.put(Ids.subscriptionProductsContainer, 4);
    }
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.RelativeLayout mboundView0;
    public final android.widget.ProgressBar mboundView1;
    public final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public ProductListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0, the progress bar at 1, the message at 2 and the two
        // containers at 3 and 4.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }
    public ProductListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The containers keep their tags because they were found by id and not by a binding tag.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared inside the lock, so a setState call made during the pass
        // marks the binding for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vMStateMessageVisibility = 0;
        app.purchases.ui.ProductListViewState m_ProductListViewState = null;
        int vMStateProgressVisibility = 0;

        m_ProductListViewState = mState;
        // With a null state, both visibilities stay 0, which is View.VISIBLE, so the progress bar
        // and the message both show.
        if ((dirtyFlags & 0x3L) != 0) {
            if(m_ProductListViewState != null) {
                vMStateMessageVisibility = m_ProductListViewState.getMessageVisibility();
                vMStateProgressVisibility = m_ProductListViewState.getLoadingVisibility();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The progress bar follows the loading visibility and the message text follows the
            // message visibility; the two are independent.
            this.mboundView1.setVisibility(vMStateProgressVisibility);
            this.mboundView2.setVisibility(vMStateMessageVisibility);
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
            // Sets the 0x2 bit; for example, 2 & 3 = 2 passes the check in executeBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }


    @Override
    public void setState(app.purchases.ui.ProductListViewState State) {
        this.mState = State;
        synchronized(this) {
            // The bit is ORed in, so an earlier invalidate bit is kept; 2 | 1 gives 3.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the state property changed before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the state id is handled; the cast fails at runtime if a different type is passed
        // for it.
        if (BR.state == variableId) {
            setState((app.purchases.ui.ProductListViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
