/*
 * Fills ProRewardBinding from an inflated layout. mapBindings walks the view tree into a ten-slot
 * array, with the root card at slot 0 and the views listed in sViewsWithIds at slots 1 to 9, and
 * the constructor casts each slot into its field. With no variables, a binding pass only clears
 * the single dirty bit, so this class does view lookup and nothing more.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.branera.adlib.IdRes;

public class ProRewardBindingImpl extends ProRewardBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the bindings array; every index must match the cast in the
     * three-argument constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(IdRes.pro_content_title, 1);
        sViewsWithIds.put(IdRes.layout_promo_pro_cl, 2);
        sViewsWithIds.put(IdRes.layout_promo_pro, 3);
        sViewsWithIds.put(IdRes.crown_logo, 4);
        sViewsWithIds.put(IdRes.layout_reward_cl, 5);
        sViewsWithIds.put(IdRes.layout_reward, 6);
        sViewsWithIds.put(IdRes.icon_reward, 7);
        sViewsWithIds.put(IdRes.icon_loading, 8);
        sViewsWithIds.put(IdRes.ad_logo, 9);
    }

    public ProRewardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 is the root at slot 0 plus the nine IDs registered in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ProRewardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[9], (CardView) bindings[0], (AppCompatImageView) bindings[4], (ContentLoadingProgressBar) bindings[8], (AppCompatImageView) bindings[7], (LinearLayout) bindings[3], (ConstraintLayout) bindings[2], (LinearLayout) bindings[6], (ConstraintLayout) bindings[5], (AppCompatTextView) bindings[1]);
        // Clears the binding tag the layout put on the root card; setRootTag then attaches this
        // binding to the root view.
        this.rootCard.setTag(null);
        setRootTag(root);
        // Schedules a first pass even though executeBindings only resets the flags.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, since nothing else sets a
            // bit.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
