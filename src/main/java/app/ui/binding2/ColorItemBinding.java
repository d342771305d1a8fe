/*
 * Binds a ShadowColorItemState to a row made of a root RelativeLayout, a divider View and a
 * ShapeableImageView. setItem stores the state, sets bit 1 of dirtyFlags and requests a rebind,
 * while invalidateAll sets bit 2. executeBindings takes and clears the flags under the object's
 * lock, then applies the state. Either bit pushes the swatch drawable, the stroke and the divider
 * visibility. Only bit 2 sets the image's corner radius from a dimension resource, so that step
 * runs after construction or a full invalidation, not on each item change.
 */
package app.ui.binding2;

import app.BR;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import adapters.ImageBindingAdapter;
import app.ui.tabs.ShapeableImageViewKt;

import shadowcolor.ShadowColorItemState;

import text.editor.res.TextEditorDimenRes;

public class ColorItemBinding extends ColorItemBindingBase {

	public static final ViewDataBinding.IncludedLayouts includes = null;
	/**
	 * Null here, so mapBindings gets no id-to-slot entries for this layout.
	 */
	public static final SparseIntArray viewsWithIds;

	static {
		viewsWithIds = null;
	}

	/**
	 * Pending-change bits: 1 means the item changed and 2 means a full rebind. It starts with
	 * every bit set, but the constructor's invalidateAll replaces that with 2.
	 */
	public long dirtyFlags = -1L;
	public final RelativeLayout rootLayout;
	public final View divider;
	public final ShapeableImageView image;

	public ColorItemBinding(DataBindingComponent bindingComponent, View view) {

		// mapBindings fills a three-slot array, and the other constructor reads slots 0, 1 and 2
		// as root, divider and image.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
	}

	public ColorItemBinding(DataBindingComponent bindingComponent, View view,
							Object[] bindings) {
		super(bindingComponent, view, 0);

		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.divider = (View) bindings[1];
		this.divider.setTag(null);
		this.image = (ShapeableImageView) bindings[2];
		this.image.setTag(null);

		// setRootTag links the root view to this binding. invalidateAll then marks a full rebind,
		// so the first executeBindings sets both the corner radius and the item views.
		setRootTag(view);
		invalidateAll();
	}

	@Override
	public void setItem(ShadowColorItemState item) {

		this.item = item;
		// The lock keeps this bit from being lost if executeBindings is swapping the flags at the
		// same moment.
		synchronized (this) {
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(BR.item);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long flags;
		synchronized (this) {
			// Takes the pending bits and clears them in one locked step. Bits set while binding
			// runs are kept for the next pass.
			flags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		ShadowColorItemState itemState = item;

		// Initialize default values
		Drawable drawable = null;
		Drawable stroke = null;
		int checkVisibility = 0;

		// With a null item the defaults stay: no drawables, and visibility 0, which is
		// View.VISIBLE.
		if ((flags & 3L) != 0L && itemState != null) {
			checkVisibility = itemState.getVisibility();
			drawable = itemState.createDrawable(getRoot().getContext());
			stroke = itemState.createSwatchBackground(getRoot().getContext());
		}

		// Runs for either bit, so right after construction (flags 2) the views are reset even with
		// no item.
		if ((flags & 3L) != 0L) {
			ImageBindingAdapter.setImageDrawable(this.divider, stroke);
			this.divider.setVisibility(checkVisibility);
			ImageBindingAdapter.setImageDrawable(this.image, drawable);
		}

		// Only a full rebind reaches this. setItem alone leaves flags at 1, and 1 & 2 is 0, so the
		// radius is not reapplied.
		if ((flags & 2L) != 0L) {
			ShapeableImageViewKt.setCornerRadius(this.image, this.image.getResources().getDimension(TextEditorDimenRes.size_color_background_item_radius));
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, which drops a pending bit 1. Bit 2 still passes the 3L
			// test, so the item views are rebound as well.
			dirtyFlags = 2L;
		}
		requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false. A value of the wrong type for BR.item fails the cast with
        // ClassCastException.
        if (BR.item == variableId) {
            setItem((ShadowColorItemState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }
}
