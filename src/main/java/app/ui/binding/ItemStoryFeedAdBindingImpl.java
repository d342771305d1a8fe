/*
 * Binds a story feed ad layout that has no variables and no expressions. It only locates the card,
 * progress bar and ad container and keeps the dirty-flag bookkeeping.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;

import app.R;

public class ItemStoryFeedAdBindingImpl extends ItemStoryFeedAdBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Both views are found by id alone. Slot 1 becomes progressBar and slot 2 becomes
        // container in the constructor.
        sViewsWithIds.put(R.id.icon_loading, 1);
        sViewsWithIds.put(R.id.nativeAdContainerFront, 2);
    }

    public final CardView card;
    public long mDirtyFlags = -1L;

    public ItemStoryFeedAdBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemStoryFeedAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ContentLoadingProgressBar) bindings[1], (LinearLayout) bindings[2]);
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is used here because there is no model bit; executeBindings clears it.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * With no variables, every id is rejected.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void executeBindings() {
        // Nothing is bound, so a pass only clears the flags, which makes hasPendingBindings return
        // false afterwards.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
