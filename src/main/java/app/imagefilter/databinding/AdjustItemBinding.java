/*
 * Binds one OverlayItemViewState to a seven-view item layout: a thumbnail image, an icon, a
 * progress bar, a title and the layouts that hold them. setAdjustItem and invalidateAll set bits
 * in mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits under the
 * object lock and copies the state's values onto the views. A changed item alone refreshes the
 * views that follow the state. Only a full rebind also reapplies the progress bar tint.
 */
package app.imagefilter.databinding;

import app.BR;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.imageutil.ImageViewUtils;
import ui.imageutil.ProgressBarUtils;
import net.branera.imagefilterlib.ui.overlay.viewstate.OverlayItemViewState;
import app.filter.state.ColorRes;
import app.filter.state.IndexConstants;

public class AdjustItemBinding extends AdjustItemBindingBase {

	/**
	 * Both tables are null, so the layout has no included layouts and no views looked up by id;
	 * mapBindings finds every bound view through its binding tag.
	 */
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;
	public final AppCompatImageView imageView;
	public final ProgressBar progressBar;
	public final AppCompatImageView iconView;
	public final TextView titleView;
	public final RelativeLayout adjustRoot;
	public final LinearLayout rootLayout;
	public final LinearLayout labelLayout;
	// bit 0: bound item changed, bit 1: full rebind
	public long mDirtyFlags;

	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	public AdjustItemBinding(DataBindingComponent bindingComponent, View root) {
		// mapBindings fills a seven-slot array, indices 0 to 6, which the next constructor reads
		// by position.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	public AdjustItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0);
		// -1 sets every bit, but invalidateAll at the end of this constructor replaces it with 2,
		// so the first pass is a full rebind.
		mDirtyFlags = -1L;
		rootLayout = (LinearLayout) bindings[0];
		rootLayout.setTag(null);
		imageView = (AppCompatImageView) bindings[1];
		imageView.setTag(null);
		adjustRoot = (RelativeLayout) bindings[2];
		adjustRoot.setTag(null);
		iconView = (AppCompatImageView) bindings[3];
		iconView.setTag(null);
		progressBar = (ProgressBar) bindings[4];
		progressBar.setTag(null);
		labelLayout = (LinearLayout) bindings[5];
		labelLayout.setTag(null);
		titleView = (TextView) bindings[6];
		titleView.setTag(null);
		setRootTag(root);
		// Comes last because it schedules executeBindings, which reads every view field assigned
		// above.
		invalidateAll();
	}

	@Override
	public void setAdjustItem(OverlayItemViewState adjustItem) {
		// The field is written before bit 0 is set, so the pass that clears the bit reads the new
		// state.
		this.adjustItem = adjustItem;
		synchronized (this) {
			mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(BR.adjustItem);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long mask;
		int titleTextColor;
		int isSelectedVisibility;
		int isLockedVisibility;
		Uri filterImageUri;
		int isLoadingVisibility;
		int isProgressVisible;
		String filterTitle;
		int backgroundColor;
		synchronized (this) {
			// The flags are copied and reset together under the lock, so a setter running
			// meanwhile sets its bit for the next pass and is not lost.
			mask = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		OverlayItemViewState adjustItem = this.adjustItem;
		// Example: after setAdjustItem alone the mask is 1, so the views are refreshed but mask &
		// 2 is 0 and the tint is skipped; after invalidateAll the mask is 2 and both blocks run.
		long dirtyFlags = (mask & 3);
		// With a null item the else branch uses zero and null for every value: visibilities become
		// 0 (View.VISIBLE), colors 0, and the image and title get null.
		if (dirtyFlags != 0 && adjustItem != null) {
			isLoadingVisibility = adjustItem.getLoadingVisibility();
			isLockedVisibility = adjustItem.getLockedVisibility(getRoot().getContext());
			filterImageUri = adjustItem.getFilteredUri();
			isSelectedVisibility = adjustItem.getSelectedVisibility();
			isProgressVisible = adjustItem.getProgressVisibility();
			filterTitle = adjustItem.getFilterName();
			backgroundColor = adjustItem.getBackgroundColor();
			titleTextColor = adjustItem.getForegroundColor();
		} else {
			titleTextColor = 0;
			filterImageUri = null;
			isSelectedVisibility = 0;
			isProgressVisible = 0;
			filterTitle = null;
			isLockedVisibility = 0;
			isLoadingVisibility = 0;
			backgroundColor = 0;
		}
		if (dirtyFlags != 0) {
			ImageViewUtils.loadImage(imageView, filterImageUri);
			ViewBindingAdapter.setBackground(adjustRoot, Converters.convertColorToDrawable(backgroundColor));
			adjustRoot.setVisibility(isSelectedVisibility);
			// The icon's visibility follows getProgressVisibility, and its tint uses the
			// foreground color also given to the title text.
			iconView.setVisibility(isProgressVisible);
			ImageViewUtils.setTint(iconView, titleTextColor);
			progressBar.setVisibility(isLoadingVisibility);
			labelLayout.setVisibility(isLockedVisibility);
			ViewBindingAdapter.setBackground(titleView, Converters.convertColorToDrawable(backgroundColor));
			TextViewBindingAdapter.setText(titleView, filterTitle);
			titleView.setTextColor(titleTextColor);
		}
		if ((mask & 2) != 0) {
			// Runs only on a full rebind and uses the white color resource.
			ProgressBarUtils.setIndeterminateTint(progressBar, getColorFromResource(progressBar, ColorRes.white));
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigning replaces a pending bit 0 with bit 1, but executeBindings refreshes the
			// views on either bit, so the item update still shows.
			mDirtyFlags = 2L;
		}
		requestRebind();
	}

    /**
     * Returns true only for BR.adjustItem and ignores any other id; a value of another type makes
     * the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.adjustItem == variableId) {
            setAdjustItem((OverlayItemViewState) variable);
            return true;
        }
        return false;
    }

    /**
     * The local field count is 0, so no observable field is registered and there is never a change
     * to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
