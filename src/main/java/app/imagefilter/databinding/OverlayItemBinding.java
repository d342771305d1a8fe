/*
 * Binds an OverlayItemNoneViewState to an item layout made of a root, an overlay container and an
 * image view. Only the container's visibility is bound, from getSelectedVisibility. The image view
 * is found by id and passed to the base for other code to fill. With no tint step, a full rebind
 * and an item change do the same work.
 */
package app.imagefilter.databinding;

import app.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.branera.imagefilterlib.ui.overlay.viewstate.OverlayItemNoneViewState;
import app.filter.state.IdRes;
import app.filter.state.IndexConstants;

public class OverlayItemBinding extends OverlayItemBindingBase {

	public static final ViewDataBinding.IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;
	public final RelativeLayout overlayRoot;
	public final LinearLayout rootLayout;
	// bit 0: bound item changed, bit 1: full rebind
	public long mDirtyFlags;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// The image view's id maps to slot 2 of three; slots 0 and 1, the root and the container,
		// are found by binding tag.
		sViewsWithIds.put(IdRes.imageViewOverlay, 2);
	}

	public OverlayItemBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	public OverlayItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The image view goes to the base constructor, which keeps it as a final field.
		super(bindingComponent, root, 0, (AppCompatImageView) bindings[2]);
		mDirtyFlags = -1L;
		rootLayout = (LinearLayout) bindings[0];
		rootLayout.setTag(null);
		overlayRoot = (RelativeLayout) bindings[1];
		overlayRoot.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void setOverlayItem(OverlayItemNoneViewState overlayItem) {
		// The field is written before bit 0 is set, so the pass that clears the bit reads the new
		// item.
		this.overlayItem = overlayItem;
		synchronized (this) {
			mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(BR.overlayItem);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long mask;
		synchronized (this) {
			mask = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		OverlayItemNoneViewState overlayItem = this.overlayItem;
		// Stays 0 (View.VISIBLE) when the item is null, so the container is shown.
		int overlayRootVisibility = 0;
		long dirtyFlags = (mask & 3);
		if (dirtyFlags != 0 && overlayItem != null) {
			overlayRootVisibility = overlayItem.getSelectedVisibility();
		}
		// Either bit triggers this, so a set item (mask 1) and a full rebind (mask 2) both refresh
		// the container.
		if (dirtyFlags != 0) {
			overlayRoot.setVisibility(overlayRootVisibility);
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
			// Replaces any pending bit 0, which is harmless because either bit causes the refresh.
			mDirtyFlags = 2L;
		}
		requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.overlayItem is accepted; other ids return false, and a value of another type
        // fails the cast.
        if (BR.overlayItem == variableId) {
            setOverlayItem((OverlayItemNoneViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
