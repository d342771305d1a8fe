/*
 * Drives the sketch screen from three view states with four dirty bits. Each setter stores its
 * state, ORs its bit (0x1 header, 0x2 settings, 0x4 toolState), notifies the property and requests
 * a rebind, and invalidateAll sets 0x8. executeBindings snapshots and clears the bits. For each
 * state whose own bit or the full-rebind bit is set, it reads that state, with 0 or false when it
 * is null, and writes the dependent views. The progress bar tint is applied only on 0x8.
 */
package binding;

import app.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import app.sketch.AppBarVisibilityState;
import app.sketch.ColorRes;
import app.sketch.IdRes;
import app.sketch.IntConstants;
import app.sketch.AdsViewState;
import app.ui.tint.ProgressBarKt;
import app.ui.tint.SketchViewKt;
import app.ui.tint.ViewKt;
import com.google.android.material.appbar.AppBarLayout;

import net.branera.imagesketchlib.SketchLoadingViewState;
import net.branera.imagesketchlib.editview.SketchEditView;
import net.branera.imagesketchlib.sketchmodelayout.SketchModeLayout;
import net.branera.imagesketchlib.sketchview.SketchView;

public class SketchScreenBindingImpl extends SketchScreenBinding {

	public static final IncludedLayouts includedLayouts = null;
	public static final SparseIntArray viewIdMap = new SparseIntArray();

	/**
	 * Bits: 0x1 headerModel, 0x2 settings, 0x4 toolState, 0x8 full rebind. All bits are set until
	 * the constructor's invalidateAll() call leaves only 0x8.
	 */
	public long dirtyFlags = -1;

	static {
		// These six ids fill slots 6 to 11 of the 12-slot array.
		viewIdMap.put(IdRes.layoutAppBarActions, 6);
		viewIdMap.put(IdRes.imageViewCancel, 7);
		viewIdMap.put(IdRes.layoutSave, 8);
		viewIdMap.put(IdRes.bannerAd, 9);
		viewIdMap.put(IdRes.sketchEditView, 10);
		viewIdMap.put(IdRes.sketchModeLayout, 11);
	}

	public SketchScreenBindingImpl(DataBindingComponent data_binding_component, View view) {
		this(data_binding_component, view, mapBindings(data_binding_component, view, 12, includedLayouts, viewIdMap));
	}

	public SketchScreenBindingImpl(DataBindingComponent data_binding_component, View view, Object[] bind) {
		// Slot order: 0 appActionsLayout, 1 appBar, 2 saveLayout, 3 cardView, 4 sketchView, 5
		// progressBar, 6 toolbarLayout, 7 cancelImage, 8 linearActions, 9 bannerAdFrame, 10
		// sketchEditView, 11 sketchModeLayout.
		super(data_binding_component, view, 0, (AppBarLayout) bind[1], (FrameLayout) bind[9], (CardView) bind[3], (RelativeLayout) bind[0], (AppCompatImageView) bind[7],
				(RelativeLayout) bind[6], (FrameLayout) bind[2], (LinearLayout) bind[8], (ProgressBar) bind[5], (SketchEditView) bind[10], (SketchModeLayout) bind[11], (SketchView) bind[4]);
		// Only the views in slots 0 to 5 get their tags cleared; the id-mapped views in slots 6 to
		// 11 are left as they are.
		this.appBar.setTag(null);
		this.cardView.setTag(null);
		this.appActionsLayout.setTag(null);
		this.saveLayout.setTag(null);
		this.progressBar.setTag(null);
		this.sketchView.setTag(null);
		setRootTag(view);

		// Replaces -1 with 0x8, so the first pass binds every group and applies the tint.
		invalidateAll();
	}

	@Override
	public void setHeaderModel(AdsViewState headerModel) {
		this.headerModel = headerModel;
		synchronized (this) {
			// OR keeps any bits set by the other setters since the last pass.
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.headerModel);
		super.requestRebind();
	}

	@Override
	public void setToolState(AppBarVisibilityState toolState) {
		this.toolState = toolState;
		synchronized (this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(BR.toolState);
		super.requestRebind();
	}

	@Override
	public void setSettings(SketchLoadingViewState settings) {
		this.settings = settings;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.settings);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Taking and zeroing under the lock means a setter called during this pass raises its
			// bit for the next one.
			dirtyFlags = this.dirtyFlags; // load all flags
			this.dirtyFlags = 0L;
		}

		AdsViewState headerModel = this.headerModel;
		SketchLoadingViewState settings = this.settings;
		AppBarVisibilityState toolState = this.toolState;

		// local variables
		int headerModelAdsVisibility = 0;
		int headerModelPremiumAdVisibility = 0;
		int headerModelUnspecifiedHeight = 0;
		boolean headerModelIsAdsVisible = false;
		int headerModelBannerHeight = 0;
		int settingsVisibility = 0;
		boolean toolStateEditModeActive = false;
		int toolStateVisibility = 0;

		// conditional local variables
		if ((dirtyFlags & 0x9L) != 0L) {
			if (headerModel != null) {
				// Four of the five header values are computed with the root view's context.
				headerModelAdsVisibility = headerModel.getAdsVisibility(this.getRoot().getContext());
			}
			if (headerModel != null) {
				headerModelPremiumAdVisibility = headerModel.getPremiumAdVisibility(this.getRoot().getContext());
			}
			if (headerModel != null) {
				headerModelUnspecifiedHeight = headerModel.getUnspecifiedHeight();
			}
			if (headerModel != null) {
				headerModelIsAdsVisible = headerModel.isAdsVisible(this.getRoot().getContext());
			}
			if (headerModel != null) {
				headerModelBannerHeight = headerModel.getBannerHeight(this.getRoot().getContext());
			}
		}
		// 0xa is the settings bit 0x2 plus 0x8.
		if ((dirtyFlags & 0xaL) != 0L) {
			if (settings != null) {
				settingsVisibility = settings.getVisibility();
			}
		}
		// 0xc is the toolState bit 0x4 plus 0x8.
		if ((dirtyFlags & 0xcL) != 0L) {
			if (toolState != null) {
				toolStateEditModeActive = toolState.getEditModeActive();
			}
			if (toolState != null) {
				toolStateVisibility = toolState.getVisibility();
			}
		}

		// methods call
		if ((dirtyFlags & 0xcL) != 0L) {
			{
				appBar.setVisibility(toolStateVisibility);
				// A null toolState gives visibility 0 and edit mode false.
				SketchViewKt.setSketchVisible(sketchView, toolStateEditModeActive);
			}
		}
		if ((dirtyFlags & 0x9L) != 0L) {
			{
				cardView.setVisibility(headerModelAdsVisibility);
				// The same banner height sets both the card size and the sketch view's top margin,
				// so the two change in the same pass.
				ViewKt.setSize(cardView, headerModelUnspecifiedHeight, headerModelBannerHeight);
				saveLayout.setVisibility(headerModelPremiumAdVisibility);
				ViewKt.setTopMarginForAppBar(sketchView, headerModelBannerHeight, headerModelIsAdsVisible);
			}
		}
		if ((dirtyFlags & 0xaL) != 0L) {
			{
				progressBar.setVisibility(settingsVisibility);
			}
		}
		// Only the full-rebind bit reaches this, so the tint is applied by invalidateAll() and never by a
		// setter.
		if ((dirtyFlags & 0x8L) != 0L) {
			{
				ProgressBarKt.setIndeterminateTint(progressBar, getColorFromResource(progressBar, ColorRes.color_selected));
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
			dirtyFlags = 0x8L;
		}
		requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids are checked in turn. The first match casts and delegates to its setter, and an
        // unknown id returns false without touching any flag.
        if (BR.headerModel == variableId) {
            setHeaderModel((AdsViewState) variable);
            return true;
        }
        if (BR.toolState == variableId) {
            setToolState((AppBarVisibilityState) variable);
            return true;
        }
        if (BR.settings == variableId) {
            setSettings((SketchLoadingViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }
}
