/*
 * Binds an OverlayListViewState to a list layout made of a root, a progress bar and a
 * RecyclerView. The progress bar's visibility comes from getLoadingVisibility, and on a full
 * rebind its indeterminate tint is set to white. The RecyclerView is located by id and handed to
 * the base for other code to use.
 */
package app.imagefilter.databinding;

import app.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ui.imageutil.ProgressBarUtils;
import net.branera.imagefilterlib.ui.overlay.viewstate.OverlayListViewState;
import app.filter.state.ColorRes;
import app.filter.state.IdRes;
import app.filter.state.IndexConstants;

public class OverlaysListBinding extends OverlaysListBindingBase {

	public static final ViewDataBinding.IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;
	public final RelativeLayout overlaysRoot;
	// bit 0: bound state changed, bit 1: full rebind
	public long mDirtyFlags;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// The RecyclerView's id maps to slot 2 of three; slots 0 and 1, the root and the progress
		// bar, are found by binding tag.
		sViewsWithIds.put(IdRes.recyclerViewOverlays, 2);
	}

	public OverlaysListBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	public OverlaysListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The base constructor stores the progress bar and RecyclerView in final fields, so
		// progressBar is set before its tag is cleared below.
		super(bindingComponent, root, 0, (ProgressBar) bindings[1], (RecyclerView) bindings[2]);
		mDirtyFlags = -1L;
		overlaysRoot = (RelativeLayout) bindings[0];
		overlaysRoot.setTag(null);
		progressBar.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void setOverlaysListItem(OverlayListViewState overlaysListItem) {
		this.overlaysListItem = overlaysListItem;
		synchronized (this) {
			mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(BR.overlaysListItem);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		// Starts at 0, so a null state leaves the progress bar visible, since View.VISIBLE is 0.
		int progressBarVisibility = 0;
		long mask;
		synchronized (this) {
			mask = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		OverlayListViewState overlaysListItem = this.overlaysListItem;
		long dirtyFlags = (mask & 3);
		if (dirtyFlags != 0 && overlaysListItem != null) {
			progressBarVisibility = overlaysListItem.getLoadingVisibility();
		}
		if (dirtyFlags != 0) {
			progressBar.setVisibility(progressBarVisibility);
		}
		// Example: setOverlaysListItem gives a mask of 1 and updates only the visibility;
		// invalidateAll gives 2 and also sets the tint.
		if ((mask & 2) != 0) {
			ProgressBarUtils.setIndeterminateTint(progressBar, getColorFromResource(progressBar, ColorRes.white));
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
			// Assigning 2 replaces a pending bit 0, but either bit makes executeBindings apply the
			// current state.
			mDirtyFlags = 2L;
		}
		requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.overlaysListItem is accepted; other ids return false, and a value of the wrong
        // type fails the cast.
        if (BR.overlaysListItem == variableId) {
            setOverlaysListItem((OverlayListViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
