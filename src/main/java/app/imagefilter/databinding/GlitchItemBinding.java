/*
 * Binds a GlitchItem to an item layout made of a root, a glitch container and an image view. Only
 * the container's visibility is bound, from getSelectedVisibility. The image view is found by id
 * and passed to the base. There is no tint step, so bit 1 matters here only as a reason to
 * refresh.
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

import app.glitch2.GlitchItem;
import app.filter.state.IdRes;
import app.filter.state.IndexConstants;

public class GlitchItemBinding extends GlitchItemBindingBase {

	public static final ViewDataBinding.IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;
	public final RelativeLayout glitchRoot;
	public final LinearLayout rootLayout;
	// bit 0: bound item changed, bit 1: full rebind
	public long mDirtyFlags;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// The image view's id maps to slot 2 of three; slots 0 and 1, the root and the container,
		// are found by binding tag.
		sViewsWithIds.put(IdRes.imageViewGlitch, 2);
	}

	public GlitchItemBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	public GlitchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The image view goes to the base constructor, which keeps it as a final field.
		super(bindingComponent, root, 0, (AppCompatImageView) bindings[2]);
		mDirtyFlags = -1L;
		rootLayout = (LinearLayout) bindings[0];
		rootLayout.setTag(null);
		glitchRoot = (RelativeLayout) bindings[1];
		glitchRoot.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void setGlitchItem(GlitchItem glitchItem) {
		// The field is written before bit 0 is set, so the pass that clears the bit reads the new
		// item.
		this.glitchItem = glitchItem;
		synchronized (this) {
			mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(BR.glitchItem);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long mask;
		synchronized (this) {
			mask = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		GlitchItem glitchItem = this.glitchItem;
		// Stays 0 (View.VISIBLE) when the item is null, so the container is shown.
		int glitchRootVisibility = 0;
		long dirtyFlags = (mask & 3);
		if (dirtyFlags != 0 && glitchItem != null) {
			glitchRootVisibility = glitchItem.getSelectedVisibility();
		}
		// Either bit triggers this, so a set item (mask 1) and a full rebind (mask 2) both refresh
		// the container.
		if (dirtyFlags != 0) {
			glitchRoot.setVisibility(glitchRootVisibility);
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
        // Only BR.glitchItem is accepted; other ids return false, and a non-GlitchItem value fails
        // the cast.
        if (BR.glitchItem == variableId) {
            setGlitchItem((GlitchItem) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
