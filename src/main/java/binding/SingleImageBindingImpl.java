/*
 * Binds a PageItemModel to a page row. setModel sets bit 0x1 and invalidateAll sets 0x2, each
 * followed by a rebind request. executeBindings snapshots and clears the bits, then writes the
 * model's title and three visibility values to the title text, top frame, background image and
 * divider. The progress bar tint is applied only on the full-rebind bit, so a model change alone
 * never reapplies it.
 */
package binding;

import app.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import app.sketch.ColorRes;
import app.sketch.IdRes;
import app.sketch.IntConstants;
import app.ui.tint.ProgressBarKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.sketchmodel.PageItemModel;

public class SingleImageBindingImpl extends SingleImageBinding {

	public static final IncludedLayouts includedLayouts = null;
	public static final SparseIntArray viewIdMap = new SparseIntArray();

	/**
	 * Bits: 0x1 model, 0x2 full rebind. All bits are set until the constructor's invalidateAll() call leaves
	 * only 0x2.
	 */
	public long dirtyFlags = -1;

	static {
		// Only the icon image is looked up by id, landing in slot 6 of the 7-slot array.
		viewIdMap.put(IdRes.imgSingleBackgroundIcon, 6);
	}

	public SingleImageBindingImpl(DataBindingComponent data_binding_component, View view) {
		this(data_binding_component, view, mapBindings(data_binding_component, view, 7, includedLayouts, viewIdMap));
	}

	public SingleImageBindingImpl(DataBindingComponent data_binding_component, View view, Object[] bind) {
		// Slot order: 0 bottom frame, 1 divider, 2 background image, 3 top frame, 4 title, 5
		// progress bar, 6 icon.
		super(data_binding_component, view, 0, (AppCompatImageView) bind[2], (AppCompatImageView) bind[6], (FrameLayout) bind[3], (FrameLayout) bind[0], (ProgressBar) bind[5],
				(TextView) bind[4], (View) bind[1]);
		// The icon image, the one id-mapped slot, is the only view whose tag is not cleared here.
		this.backgroundImage.setTag(null);
		this.topFrame.setTag(null);
		this.bottomFrame.setTag(null);
		this.progressBar.setTag(null);
		this.titleText.setTag(null);
		this.dividerView.setTag(null);
		setRootTag(view);

		// Leaves 0x2 pending, so the first pass applies the tint and binds the views even with a
		// null model.
		invalidateAll();
	}

	@Override
	public void setModel(PageItemModel model) {
		this.model = model;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.model);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Snapshotting and resetting under the lock means a setModel arriving mid-pass keeps
			// its bit for the next pass.
			dirtyFlags = this.dirtyFlags; // load all flags
			this.dirtyFlags = 0L;
		}

		PageItemModel model = this.model;

		// local variables
		String modelTitle = null;
		int modelIsTopVisible = 0;
		int modelIsImageVisible = 0;
		int modelIsDivider = 0;

		// conditional local variables
		if ((dirtyFlags & 0x3L) != 0L) {
			// With a null model, the title stays null and every visibility stays 0.
			if (model != null) {
				modelTitle = model.getTitle();
			}
			if (model != null) {
				modelIsTopVisible = model.getTopVisibility();
			}
			if (model != null) {
				modelIsImageVisible = model.getImageVisibility();
			}
			if (model != null) {
				modelIsDivider = model.getDividerVisibility();
			}
		}

		// methods call
		if ((dirtyFlags & 0x3L) != 0L) {
			{
				topFrame.setVisibility(modelIsTopVisible);
				backgroundImage.setVisibility(modelIsImageVisible);
				dividerView.setVisibility(modelIsDivider);
				TextViewBindingAdapter.setText(titleText, modelTitle);
			}
		}
		// Example: after setModel only, the flags are 0x1, and 0x1 & 0x2 = 0, so the tint is
		// skipped. After invalidateAll, 0x2 passes.
		if ((dirtyFlags & 0x2L) != 0L) {
			{
				// The white color is resolved through the progress bar's own context.
				ProgressBarKt.setIndeterminateTint(progressBar, getColorFromResource(progressBar, ColorRes.color_white));
			}
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.model == variableId) {
            setModel((PageItemModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
