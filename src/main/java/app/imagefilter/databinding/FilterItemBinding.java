/*
 * Binds a GlitchItemViewState, held in the selectionState field it inherits, to a seven-view item
 * layout: a thumbnail image, an icon, a progress bar, a title and the layouts that hold them.
 * setSelectionState and invalidateAll set dirty bits and request a rebind. executeBindings clears
 * the bits under the lock and writes the state's values to the views. The progress bar tint is
 * applied only on a full rebind.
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
import app.glitch2.GlitchItemViewState;
import ui.imageutil.ImageViewUtils;
import ui.imageutil.ProgressBarUtils;
import app.filter.state.ColorRes;
import app.filter.state.IndexConstants;

public class FilterItemBinding extends SelectionBinding {

	public static final ViewDataBinding.IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;
	public final AppCompatImageView imageView;
	public final ProgressBar progressBar;
	public final AppCompatImageView iconView;
	public final TextView titleView;
	public final RelativeLayout thumbnailRoot;
	public final LinearLayout rootLayout;
	public final LinearLayout labelLayout;
	// bit 0: bound state changed, bit 1: full rebind
	public long mDirtyFlags;

	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	public FilterItemBinding(DataBindingComponent bindingComponent, View root) {
		// mapBindings fills seven slots, indices 0 to 6, read by position in the next constructor.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	public FilterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0);
		// Overwritten with 2 by invalidateAll at the end of this constructor, so the first pass is
		// a full rebind.
		mDirtyFlags = -1L;
		rootLayout = (LinearLayout) bindings[0];
		rootLayout.setTag(null);
		imageView = (AppCompatImageView) bindings[1];
		imageView.setTag(null);
		thumbnailRoot = (RelativeLayout) bindings[2];
		thumbnailRoot.setTag(null);
		iconView = (AppCompatImageView) bindings[3];
		iconView.setTag(null);
		progressBar = (ProgressBar) bindings[4];
		progressBar.setTag(null);
		labelLayout = (LinearLayout) bindings[5];
		labelLayout.setTag(null);
		titleView = (TextView) bindings[6];
		titleView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void setSelectionState(GlitchItemViewState selectionState) {
		// The field is written before bit 0 is set, so the pass that clears the bit sees the new
		// state.
		this.selectionState = selectionState;
		synchronized (this) {
			mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(BR.selectionState);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long flag;
		synchronized (this) {
			// Read and reset in one locked step, so a setter racing with this pass sets its bit
			// for the next one.
			flag = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		GlitchItemViewState itemViewState = selectionState;
		// These defaults remain when the state is null: visibilities 0 (View.VISIBLE), colors 0,
		// and the image and title get null.
		int backgroundColor = 0;
		Uri filteredImageUri = null;
		int textColor = 0;
		String filterName = null;
		int isLoadingVisibility = 0;
		int isLockedVisibility = 0;
		int isSelectedVisibility = 0;
		int isProgressVisible = 0;
		// Example: setSelectionState alone gives 1 here and skips the tint below; invalidateAll
		// gives 2 and runs both blocks.
		long dirtyFlags = flag & 3;
		if (dirtyFlags != 0 && itemViewState != null) {
			isLoadingVisibility = itemViewState.getLoadingVisibility();
			isLockedVisibility = itemViewState.getLockedVisibility(getRoot().getContext());
			filteredImageUri = itemViewState.getFilteredUri();
			isSelectedVisibility = itemViewState.getSelectedVisibility();
			isProgressVisible = itemViewState.getProgressVisibility();
			backgroundColor = itemViewState.getBackgroundColor();
			textColor = itemViewState.getForegroundColor();
			filterName = itemViewState.getFilterName();
		}
		if (dirtyFlags != 0) {
			ImageViewUtils.loadImage(imageView, filteredImageUri);
			ViewBindingAdapter.setBackground(thumbnailRoot, Converters.convertColorToDrawable(backgroundColor));
			thumbnailRoot.setVisibility(isSelectedVisibility);
			// The icon's visibility follows getProgressVisibility, and it is tinted with the same
			// color as the title text.
			iconView.setVisibility(isProgressVisible);
			ImageViewUtils.setTint(iconView, textColor);
			progressBar.setVisibility(isLoadingVisibility);
			labelLayout.setVisibility(isLockedVisibility);
			// The title shares the background color set on thumbnailRoot above.
			ViewBindingAdapter.setBackground(titleView, Converters.convertColorToDrawable(backgroundColor));
			TextViewBindingAdapter.setText(titleView, filterName);
			titleView.setTextColor(textColor);
		}
		if ((flag & 2) != 0) {
			// Reached only when bit 1 is set, so item changes alone do not reapply the white tint.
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
			// Replaces any pending bit 0, which is harmless because either bit triggers the view
			// refresh.
			mDirtyFlags = 2L;
		}
		requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.selectionState is accepted; other ids return false, and a value that is not a
        // GlitchItemViewState fails the cast.
        if (BR.selectionState == variableId) {
            setSelectionState((GlitchItemViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
