/*
 * Gives typed access to a filter panel's views: a tab layout, a non-swipe view pager and four list
 * views for overlays, filters, glitches and adjustments. It binds no variables, so executeBindings
 * only clears the dirty flag and setVariable rejects every id. Its purpose is to hand out the view
 * references held by its base.
 */
package app.imagefilter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import net.branera.imagefilterlib.ui.adjust.AdjustListView;
import net.branera.imagefilterlib.ui.filter.FilterListView;
import net.branera.imagefilterlib.ui.glitch.GlitchListView;
import net.branera.imagefilterlib.ui.overlay.OverlayListView;
import net.branera.imagefilterlib.util.view.NonSwipeViewPager;

import app.filter.state.IdRes;

public class FilterPanelBinding extends FilterPanelBindingBase {

	public static final ViewDataBinding.IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;
	public final LinearLayout rootLayout;
	public long mDirtyFlags;

	static {
		sIncludes = null;
		// The six child views' ids map to slots 1 to 6 of the seven-slot array; slot 0, the root
		// layout, is found by its tag.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(IdRes.tabFilterController, 1);
		sViewsWithIds.put(IdRes.viewPagerFilter, 2);
		sViewsWithIds.put(IdRes.overlayListView, 3);
		sViewsWithIds.put(IdRes.filterListView, 4);
		sViewsWithIds.put(IdRes.glitchListView, 5);
		sViewsWithIds.put(IdRes.adjustListView, 6);
	}

	public FilterPanelBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	public FilterPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The slots are passed out of numeric order to match the base constructor's parameters (6
		// adjust, 4 filter, 5 glitch, 3 overlay, 1 tabs, 2 pager), so a change to either side must
		// be mirrored in the other.
		super(bindingComponent, root, 0, (AdjustListView) bindings[6], (FilterListView) bindings[4], (GlitchListView) bindings[5], (OverlayListView) bindings[3],
				(TabLayout) bindings[1], (NonSwipeViewPager) bindings[2]);
		mDirtyFlags = -1L;
		rootLayout = (LinearLayout) bindings[0];
		rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			// No view depends on a variable, so a pass only clears the flag.
			mDirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Only bit 0 is used here, so hasPendingBindings stays true from this call until the
			// next executeBindings.
			mDirtyFlags = 1L;
		}
		requestRebind();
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
