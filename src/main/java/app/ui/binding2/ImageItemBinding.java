/*
 * Binds a PresetItemState to a preset tile holding three ShapeableImageViews, a LinearLayout and a
 * root RelativeLayout. setItem stores the state, sets bit 1 and requests a rebind, while
 * invalidateAll sets bit 2. executeBindings snapshots and clears the flags under the lock. It sets
 * the three corner radii from dimension resources only when bit 2 is present. On either bit it
 * sets image2's drawable, the LinearLayout's visibility and the base image's visibility from the
 * state.
 */
package app.ui.binding2;

import app.BR;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import adapters.ImageBindingAdapter;
import app.textpreset.PresetItemState;
import app.ui.tabs.ShapeableImageViewKt;

import text.editor.res.TextEditorDimenRes;

public class ImageItemBinding extends ImageItemBindingBase {

	public static final ViewDataBinding.IncludedLayouts includes = null;
	public static final SparseIntArray viewsWithIds;

	static {
		viewsWithIds = null;
	}

	/**
	 * Bit 1 means the item changed and bit 2 means a full rebind. The constructor ends with
	 * invalidateAll, which leaves 2.
	 */
	public long dirtyFlags = -1L;
	public final RelativeLayout rootLayout;
	public final ShapeableImageView image1;
	public final ShapeableImageView image2;
	public final LinearLayout imageLayout;

	public ImageItemBinding(DataBindingComponent bindingComponent, View view) {

		// Five slots: 0 is the root, 1 the image kept by the base class, 2 and 3 the other two
		// images, and 4 the LinearLayout.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
	}

	public ImageItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		super(bindingComponent, view, 0, (ShapeableImageView) bindings[1]);

		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.image1 = (ShapeableImageView) bindings[2];
		this.image1.setTag(null);
		this.image2 = (ShapeableImageView) bindings[3];
		this.image2.setTag(null);
		this.imageLayout = (LinearLayout) bindings[4];
		this.imageLayout.setTag(null);
		// image is the base-class field filled from slot 1, so its tag is cleared along with the
		// others.
		this.image.setTag(null);

		setRootTag(view);
		invalidateAll();
	}

	@Override
	public void setItem(PresetItemState item) {

		// Stored before bit 1 is raised, so the scheduled pass reads this item.
		this.item = item;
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
			flags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// Read once so every view in this pass reflects the same item.
		PresetItemState itemState = item;

		// Initialize default values
		Drawable selectedIcon = null;
		int itemVisibility = 0;
		int selectedVisibility = 0;

		// Without a state, image2's drawable stays null and both visibilities stay 0, which is
		// View.VISIBLE.
		if ((flags & 3L) != 0L && itemState != null) {
			selectedIcon = itemState.getIcon(getRoot().getContext());
			itemVisibility = itemState.getIconVisibility(getRoot().getContext());
			selectedVisibility = itemState.getVisibility();
		}

		// The radii come from layout constants: image1 uses the preset radius, while image2 and
		// image use the color background radius. An item change alone gives flags 1, and 1 & 2 is
		// 0, so these calls are skipped then.
		if ((flags & 2L) != 0L) {
			ShapeableImageViewKt.setCornerRadius(this.image1, this.image1.getResources().getDimension(TextEditorDimenRes.size_preset_item_radius));
			ShapeableImageViewKt.setCornerRadius(this.image2, this.image2.getResources().getDimension(TextEditorDimenRes.size_color_background_item_radius));
			ShapeableImageViewKt.setCornerRadius(this.image, this.image.getResources().getDimension(TextEditorDimenRes.size_color_background_item_radius));
		}

		// Either bit reaches this step, so construction resets image2 and the visibilities even
		// with no item.
		if ((flags & 3L) != 0L) {
			ImageBindingAdapter.setImageDrawable(this.image2, selectedIcon);
			this.imageLayout.setVisibility(itemVisibility);
			this.image.setVisibility(selectedVisibility);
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
			// Replacing the bits with 2 forces the radii and, through the 3L mask, the item views
			// as well.
			dirtyFlags = 2L;
		}
		requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            setItem((PresetItemState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
