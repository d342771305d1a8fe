/*
 * Binds a layout made of a root LinearLayout, two image views, a done LinearLayout, a TabLayout
 * and a ViewPager, and has no bindable variables. The static map gives each of the five child ids
 * a slot, and mapBindings fills a six-slot array. The constructor hands the children to
 * BaseMarketTabBinding in that class's own argument order. The dirty flag only records a pending
 * rebind, and executeBindings sets nothing.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.resources5.IdRes;

public class MarketTabBinding extends BaseMarketTabBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;
    public final LinearLayout mRoot;

    static {
        sViewsWithIds.put(IdRes.market, 1);
        sViewsWithIds.put(IdRes.tabLayout, 2);
        sViewsWithIds.put(IdRes.layoutDone, 3);
        sViewsWithIds.put(IdRes.imageViewDone, 4);
        sViewsWithIds.put(IdRes.viewPager, 5);
    }

    public MarketTabBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public MarketTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the base in the order 4, 3, 1, 2, 5: doneImage, layoutDone, marketImage,
        // tabLayout, viewPager. A new id in the map needs its slot passed here and the count 6
        // raised.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[4], (LinearLayout) bindings[3], (AppCompatImageView) bindings[1], (TabLayout) bindings[2], (ViewPager) bindings[5]);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable can be set through the generic path.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
