/*
 * Binds four state objects to the main portrait screen. Each setter stores its object, raises its
 * own dirty bit, notifies listeners and requests a rebind. executeBindings then snapshots the bits
 * and, for each group of views, reads and applies only the values whose masks intersect the
 * changed bits. The loading visibility from portraitState is combined with the save, banner and
 * overlay values, so it is read whenever any of those inputs change. Bit 0x10, set by
 * invalidateAll, is in every mask and also applies the fixed progress-bar tints.
 */
package portrait.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapters.PortraitBindingAdapter;
import net.branera.portraitlib.SegmentationLoadingViewState;
import portrait.BR;
import portrait.ColorRes;
import portrait.IdRes;
import portrait.PortraitCropBitmapCreateViewState;
import portrait.PortraitSaveViewState;
import portrait.PortraitToolbarTitleViewState;
import app.ui.view.ProgressBarKt;

public class PortraitMainBindingImpl extends PortraitMainBindingBase {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sLeftIncludedLayouts = null;

  @Nullable
  public static final SparseIntArray sRightViewsWithIds = new SparseIntArray();
  static {
    // These ids map to slots 10 to 17 for views found by id rather than by binding tag; slots 0 to
    // 9 come from tags, and the constructor's casts must match both.
    sRightViewsWithIds.put(IdRes.appBarLayout, 10);
    sRightViewsWithIds.put(IdRes.layoutAppBarActions, 11);
    sRightViewsWithIds.put(IdRes.imageViewBack, 12);
    sRightViewsWithIds.put(IdRes.bannerPortraitAd, 13);
    sRightViewsWithIds.put(IdRes.overlayViewContainer, 14);
    sRightViewsWithIds.put(IdRes.overlayView, 15);
    sRightViewsWithIds.put(IdRes.onBoardingGestureView, 16);
    sRightViewsWithIds.put(IdRes.portraitControllerView, 17);
  }

  @NonNull
  public final android.widget.RelativeLayout mboundView0;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView mboundView1;

  @NonNull
  public final android.widget.ProgressBar mboundView4;

  @NonNull
  public final android.widget.ProgressBar mboundView9;

  // 0x1 portraitState, 0x2 adModel, 0x4 bannerModel, 0x8 overlayModel, 0x10 static bindings
  public long mDirtyFlags = -1L;

  public PortraitMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eighteen slots, one for each index from 0 to 17 used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18 , sLeftIncludedLayouts, sRightViewsWithIds));
  }
  public PortraitMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[10]
        , (android.widget.FrameLayout) bindings[13]
        , (androidx.cardview.widget.CardView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (android.widget.RelativeLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[3]
        , (net.branera.portraitlib.util.onboarding.OnboardingGestureView) bindings[16]
        , (net.branera.portraitlib.PortraitOverlayView) bindings[15]
        , (android.widget.RelativeLayout) bindings[14]
        , (net.branera.portraitlib.view.main.PortraitControllerView) bindings[17]
        );
    // Only views found by tag have their tags cleared; the id-mapped views in slots 10 to 17 are
    // not touched.
    this.cardView.setTag(null);
    this.imageViewShare.setTag(null);
    this.imageViewSettings.setTag(null);
    this.actionsLinearLayout.setTag(null);
    this.bannerActionsLayout.setTag(null);
    this.overlayActionsLayout.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView4 = (android.widget.ProgressBar) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView9 = (android.widget.ProgressBar) bindings[9];
    this.mboundView9.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces all bits with 0x10 alone; because every mask in executeBindings includes 0x10,
        // the next pass still re-reads each model and reapplies every view.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setPortraitState(@Nullable SegmentationLoadingViewState PortraitState) {
    this.mPortraitState = PortraitState;
    synchronized(this) {
      // ORing keeps bits raised by other setters, so when several setters run before one pass,
      // that pass handles all of them.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.portraitState);
    super.requestRebind();
  }
  @Override
  public void setAdModel(@Nullable PortraitToolbarTitleViewState AdModel) {
    this.mAdModel = AdModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.adModel);
    super.requestRebind();
  }
  @Override
  public void setBannerModel(@Nullable PortraitCropBitmapCreateViewState BannerModel) {
    this.mBannerModel = BannerModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.bannerModel);
    super.requestRebind();
  }
  @Override
  public void setOverlayModel(@Nullable PortraitSaveViewState OverlayModel) {
    this.mOverlayModel = OverlayModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.overlayModel);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and reset under the lock; setters called during the pass raise new bits and
    // schedule another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SegmentationLoadingViewState portraitState = mPortraitState;
    PortraitToolbarTitleViewState adModel = mAdModel;
    PortraitCropBitmapCreateViewState bannerModel = mBannerModel;
    PortraitSaveViewState overlayModel = mOverlayModel;

    int portraitStateLoadingVisibilityViewVisibilityGONEViewVisibilityVISIBLE = 0;
    java.lang.String adModelGetTitleRootViewContextStringTitle = null;
    int bannerModelVisibility = 0;
    int adModelVisibility = 0;
    int overlayModelSaveVisibility = 0;
    int overlayModelPlaceholderVisibility = 0;

    // Mask 0x1d holds portraitState, bannerModel, overlayModel and the refresh bit, which are the
    // inputs that reuse the loading visibility. A change to bannerModel alone (0x4) therefore
    // still re-reads it for the banner tint call.
    if ((dirtyFlags & 0x1dL) != 0) {

        if (portraitState != null) {
            // read portraitState.getLoadingVisibility()
            portraitStateLoadingVisibilityViewVisibilityGONEViewVisibilityVISIBLE = portraitState.getLoadingVisibility();
        }
    }
    // Example: after only setAdModel, dirty is 0x2. 0x2 & 0x12 is nonzero, so the title and
    // visibility are read, while 0x1d, 0x15 and 0x19 all give zero and those views are skipped.
    if ((dirtyFlags & 0x12L) != 0) {



        // A null adModel leaves the visibility at 0, which is View.VISIBLE, and passes a null
        // title to setText.
        if (adModel != null) {
            // read adModel.getVisibility(getRoot().getContext())
            adModelVisibility = adModel.getVisibility(getRoot().getContext());
        }
        if (adModel != null) {
            // read adModel.getTitle(getRoot().getContext())
            adModelGetTitleRootViewContextStringTitle = adModel.getTitle(getRoot().getContext());
        }
    }
    if ((dirtyFlags & 0x15L) != 0) {



        if (bannerModel != null) {
            // read bannerModel.getVisibility()
            bannerModelVisibility = bannerModel.getVisibility();
        }
    }
    if ((dirtyFlags & 0x19L) != 0) {



        if (overlayModel != null) {
            // read overlayModel.getSaveVisibility()
            overlayModelSaveVisibility = overlayModel.getSaveVisibility();
        }
        // The placeholder visibility depends only on overlayModel, so this nested 0x18 test skips
        // it when the outer block ran only for portraitState (0x1).
        if ((dirtyFlags & 0x18L) != 0) {

                if (overlayModel != null) {
                    // read overlayModel.getPlaceholderVisibility()
                    overlayModelPlaceholderVisibility = overlayModel.getPlaceholderVisibility();
                }
        }
    }
        if ((dirtyFlags & 0x12L) != 0) {

            this.cardView.setVisibility(adModelVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, adModelGetTitleRootViewContextStringTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The share and settings icons and the overlay action layout all get the overlay's
            // save visibility plus the loading visibility; the two inputs come from separate
            // models, hence mask 0x19.
            PortraitBindingAdapter.setImageResourceAndTint(this.imageViewShare, overlayModelSaveVisibility, portraitStateLoadingVisibilityViewVisibilityGONEViewVisibilityVISIBLE);
            PortraitBindingAdapter.setImageResourceAndTint(this.imageViewSettings, overlayModelSaveVisibility, portraitStateLoadingVisibilityViewVisibilityGONEViewVisibilityVISIBLE);
            PortraitBindingAdapter.setBackgroundWithTint(this.overlayActionsLayout, overlayModelSaveVisibility, portraitStateLoadingVisibilityViewVisibilityGONEViewVisibilityVISIBLE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.actionsLinearLayout.setVisibility(overlayModelPlaceholderVisibility);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Pairs the banner visibility with the loading visibility, so this reruns for
            // bannerModel, portraitState or a full refresh (0x15).
            PortraitBindingAdapter.setBackgroundWithTint(this.bannerActionsLayout, bannerModelVisibility, portraitStateLoadingVisibilityViewVisibilityGONEViewVisibilityVISIBLE);
        }
        // Only a full refresh applies these resource colors, since they depend on no model.
        if ((dirtyFlags & 0x10L) != 0) {

            // getColorFromResource resolves the color through the view's own context before the
            // tint is set.
            ProgressBarKt.setIndeterminateTint(this.mboundView4, getColorFromResource(this.mboundView4, ColorRes.color_white));
            ProgressBarKt.setIndeterminateTint(this.mboundView9, getColorFromResource(this.mboundView9, ColorRes.portraitColor));
        }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each known variable id goes to its typed setter and returns true; an object of the wrong
        // type fails the cast with ClassCastException, and unknown ids return false.
        if (BR.portraitState == variableId) {
            setPortraitState((SegmentationLoadingViewState) variable);
            return true;
        }
        if (BR.adModel == variableId) {
            setAdModel((PortraitToolbarTitleViewState) variable);
            return true;
        }
        if (BR.bannerModel == variableId) {
            setBannerModel((PortraitCropBitmapCreateViewState) variable);
            return true;
        }
        if (BR.overlayModel == variableId) {
            setOverlayModel((PortraitSaveViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
