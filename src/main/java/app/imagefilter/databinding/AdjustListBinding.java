/*
 * Binds an AdjustListViewState to a list layout made of a root, a progress bar and a RecyclerView.
 * Only the progress bar follows the state: its visibility comes from getVisibility, and on a full
 * rebind its indeterminate tint is set to white. The RecyclerView is found by id and is not
 * touched by these bindings.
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

import filter.adjust.AdjustListViewState;
import ui.imageutil.ProgressBarUtils;
import app.filter.state.ColorRes;
import app.filter.state.IdRes;
import app.filter.state.IndexConstants;

public class AdjustListBinding extends AdjustListBindingBase {

	public static final ViewDataBinding.IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;
	public final RelativeLayout adjustListRoot;
	// bit 0: bound state changed, bit 1: full rebind
	public long mDirtyFlags;

	static {
		sIncludes = null;
		// The RecyclerView's id maps to slot 2 of the three-slot array, while slots 0 and 1, the
		// root and the progress bar, are found through binding tags.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(IdRes.recyclerViewAdjust, 2);
	}

	public AdjustListBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	public AdjustListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The progress bar and RecyclerView go to the base constructor, which sets its final
		// fields, so progressBar can be read on the lines below.
		super(bindingComponent, root, 0, (ProgressBar) bindings[1], (RecyclerView) bindings[2]);
		mDirtyFlags = -1L;
		adjustListRoot = (RelativeLayout) bindings[0];
		adjustListRoot.setTag(null);
		progressBar.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void setAdjustListItem(AdjustListViewState adjustListItem) {
		this.adjustListItem = adjustListItem;
		synchronized (this) {
			mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(BR.adjustListItem);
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
		AdjustListViewState adjustListItem = this.adjustListItem;
		long dirtyFlags = (mask & 3);
		if (dirtyFlags != 0 && adjustListItem != null) {
			progressBarVisibility = adjustListItem.getVisibility();
		}
		if (dirtyFlags != 0) {
			progressBar.setVisibility(progressBarVisibility);
		}
		// Example: setAdjustListItem gives a mask of 1 and updates only the visibility;
		// invalidateAll gives 2 and applies both the visibility and the tint.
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
			// Assigning 2 replaces a pending bit 0, but executeBindings refreshes on either bit,
			// so the state is still applied.
			mDirtyFlags = 2L;
		}
		requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only BR.adjustListItem and returns false for other ids; a value of the wrong
        // type makes the cast fail.
        if (BR.adjustListItem == variableId) {
            setAdjustListItem((AdjustListViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
