/*
 * Binds two models to the market screen. The view state controls tabLayout visibility, and the
 * bottom-bar model controls containerLayout visibility. Each setter ORs its own bit into
 * dirtyFlags, and invalidateAll sets a third bit. executeBindings applies only the views whose
 * mask matches the bits it took, so changing one model leaves the other view untouched.
 */
package bindings2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import market.BR;
import app.market.MarketViewIds;

import app.market2.MarketProViewState;

import net.branera.marketlibrary.ui.MarketFragmentViewState;

public class MarketDetailBinding extends MarketBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 3 to 7 come from these ids. Slots 0 to 2 (root, containerLayout, tabLayout) are
        // the tagged views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(MarketViewIds.toolbarMarket, 3);
        sViewsWithIds.put(MarketViewIds.imageViewBack, 4);
        sViewsWithIds.put(MarketViewIds.viewPagerMarket, 5);
        sViewsWithIds.put(MarketViewIds.marketDetailContainer, 6);
        sViewsWithIds.put(MarketViewIds.subscriptionContainer, 7);
    }

    public final CoordinatorLayout rootLayout;

    /**
     * Bit 0x1 means the view state changed, 0x2 means the bottom-bar model changed, and 0x4 means
     * full invalidation.
     */
    public long dirtyFlags;

    public MarketDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indexes 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public MarketDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[4],
                (LinearLayout) bindings[1],
                (FrameLayout) bindings[6],
                (FrameLayout) bindings[7],
                (TabLayout) bindings[2],
                (Toolbar) bindings[3],
                (ViewPager) bindings[5]
        );

        // Every bit is set first, then invalidateAll overwrites the value with 4.
        dirtyFlags = -1L;

        containerLayout.setTag(null);
        rootLayout = (CoordinatorLayout) bindings[0];
        rootLayout.setTag(null);
        tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewState(@Nullable MarketFragmentViewState viewState) {
        this.viewState = viewState;
        synchronized (this) {
            // ORed in so that another pending bit survives until executeBindings clears them all
            // together.
            dirtyFlags |= 0x1L;
        }
        // Observers are notified under BR.viewState, and then a rebind is requested.
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }

    @Override
    public void setBottomBarModel(@Nullable MarketProViewState model) {
        this.bottomBarModel = model;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bottomBarModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirty;
        @Nullable MarketFragmentViewState viewState;
        int tabVisibility = 0;
        @Nullable MarketProViewState model;
        int bottomBarVisibility = 0;

        // Snapshot and clear under the lock. A setter that runs afterwards marks its bit again for
        // the next pass.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        viewState = this.viewState;
        model = this.bottomBarModel;

        // Mask 0x5 means view state or invalidation. The int from getVersion becomes the tab
        // visibility; with a null state it stays 0, which is View.VISIBLE.
        if ((dirty & 0x5L) != 0 && viewState != null) {
            tabVisibility = viewState.getVersion();
        }
        // Mask 0x6 means bottom-bar model or invalidation. For example, if only setBottomBarModel
        // ran, dirty is 0x2. Then 0x2 & 0x6 = 2, so the container is updated, while 0x2 & 0x5 = 0,
        // so tabLayout is left as it is.
        if ((dirty & 0x6L) != 0 && model != null) {
            bottomBarVisibility = model.getVisibility(getRoot().getContext());
        }

        if ((dirty & 0x6L) != 0) {
            this.containerLayout.setVisibility(bottomBarVisibility);
        }

        if ((dirty & 0x5L) != 0) {
            this.tabLayout.setVisibility(tabVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed. The value 4 passes both masks, so earlier bits do not need
            // keeping.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
