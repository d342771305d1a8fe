/*
 * Base binding for the main portrait screen. It keeps fourteen views as public final fields and
 * four state objects. Each state is written only through an abstract setter that the subclass
 * implements, and is read back through a plain getter. The constructor just stores the views it is
 * given; finding them and binding state to them is left to the subclass.
 */
package portrait.binding;

import android.view.View;

import androidx.annotation.NonNull;

import net.branera.portraitlib.SegmentationLoadingViewState;

import portrait.PortraitCropBitmapCreateViewState;
import portrait.PortraitSaveViewState;
import portrait.PortraitToolbarTitleViewState;

public abstract class PortraitMainBindingBase extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;
  @NonNull
  public final android.widget.FrameLayout bannerContainer;
  @NonNull
  public final androidx.cardview.widget.CardView cardView;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageViewBack;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageViewShare;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageViewSettings;
  @NonNull
  public final android.widget.RelativeLayout actionsLayout;
  @NonNull
  public final android.widget.LinearLayout actionsLinearLayout;
  @NonNull
  public final android.widget.LinearLayout bannerActionsLayout;
  @NonNull
  public final android.widget.LinearLayout overlayActionsLayout;
  @NonNull
  public final net.branera.portraitlib.util.onboarding.OnboardingGestureView onboardingGestureView;
  @NonNull
  public final net.branera.portraitlib.PortraitOverlayView overlayView;
  @NonNull
  public final android.widget.RelativeLayout overlayViewContainer;
  @NonNull
  public final net.branera.portraitlib.view.main.PortraitControllerView controllerView;
  /**
   * Holds loading state; in the subclass its loading visibility feeds the tint adapters of several
   * action views, so it is re-read whenever the other models change too.
   */
  public SegmentationLoadingViewState mPortraitState;
  /**
   * Supplies the save and placeholder visibilities that the subclass binds.
   */
  public PortraitSaveViewState mOverlayModel;
  /**
   * Supplies the visibility and title text that the subclass reads with the root view's Context.
   */
  public PortraitToolbarTitleViewState mAdModel;
  /**
   * Supplies the single visibility used for the banner action layout's background tint.
   */
  public PortraitCropBitmapCreateViewState mBannerModel;

  public PortraitMainBindingBase(Object bindingComponent, View root, int localFieldCount, com.google.android.material.appbar.AppBarLayout appBarLayout, android.widget.FrameLayout bannerContainer, androidx.cardview.widget.CardView cardView, androidx.appcompat.widget.AppCompatImageView imageViewBack, androidx.appcompat.widget.AppCompatImageView imageViewShare, androidx.appcompat.widget.AppCompatImageView imageViewSettings, android.widget.RelativeLayout actionsLayout, android.widget.LinearLayout actionsLinearLayout, android.widget.LinearLayout bannerActionsLayout, android.widget.LinearLayout overlayActionsLayout, net.branera.portraitlib.util.onboarding.OnboardingGestureView onboardingGestureView, net.branera.portraitlib.PortraitOverlayView overlayView, android.widget.RelativeLayout overlayViewContainer, net.branera.portraitlib.view.main.PortraitControllerView controllerView) {
    super(bindingComponent, root, localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bannerContainer = bannerContainer;
    this.cardView = cardView;
    this.imageViewBack = imageViewBack;
    this.imageViewShare = imageViewShare;
    this.imageViewSettings = imageViewSettings;
    this.actionsLayout = actionsLayout;
    this.actionsLinearLayout = actionsLinearLayout;
    this.bannerActionsLayout = bannerActionsLayout;
    this.overlayActionsLayout = overlayActionsLayout;
    this.onboardingGestureView = onboardingGestureView;
    this.overlayView = overlayView;
    this.overlayViewContainer = overlayViewContainer;
    this.controllerView = controllerView;
  }

  /**
   * The setters are abstract so the subclass can record which state changed in its dirty bits
   * before scheduling a rebind.
   */
  public abstract void setPortraitState(SegmentationLoadingViewState portraitState);

  /**
   * Each getter returns whatever the last setter stored, or null before any call.
   */
  public SegmentationLoadingViewState getPortraitState() {
    return mPortraitState;
  }

  public PortraitSaveViewState getOverlayModel() {
    return mOverlayModel;
  }

  public PortraitToolbarTitleViewState getAdModel() {
    return mAdModel;
  }

  public PortraitCropBitmapCreateViewState getBannerModel() {
    return mBannerModel;
  }

  public abstract void setOverlayModel(PortraitSaveViewState overlayModel);

  public abstract void setAdModel(PortraitToolbarTitleViewState adModel);

  public abstract void setBannerModel(PortraitCropBitmapCreateViewState bannerModel);
}
