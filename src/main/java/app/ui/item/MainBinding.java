/*
 * Base binding for the main drip screen. It exposes fifteen views (app bar, ad banner, overlay,
 * onboarding gesture view, drip controller, action groups, loading layout and title) and one
 * included ProRewardBinding. It also holds four state variables: drip save, segmentation overlay,
 * toolbar title and toolbar style. The constructor stores each argument in the field of the same
 * name, so subclasses must pass them in the declared parameter order. The variables are changed
 * only through the four abstract setters.
 */
package app.ui.item;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.google.android.material.appbar.AppBarLayout;

import app.ui.binding3.ProRewardBinding;
import app.drip.DripSaveViewState;
import app.drip.ToolbarTitleViewState;
import app.drip.ToolbarViewState;

import net.branera.imagedriplib.DripOverlayView;
import net.branera.imagedriplib.SegmentationLoadingViewState;
import net.branera.imagedriplib.util.onboarding.OnboardingGestureView;
import net.branera.imagedriplib.view.main.DripControllerView;

public abstract class MainBinding extends androidx.databinding.ViewDataBinding {


    // bindings
    public final AppBarLayout appBarLayout;
    public final FrameLayout bannerDripAd;
    public final CardView cardViewDrip;
    /**
     * This is the binding of an included layout rather than a view, so its root view is reached
     * through getRoot().
     */
    public final ProRewardBinding cardViewPro;
    public final DripControllerView dripControllerView;
    public final AppCompatImageView imageViewBack;
    public final AppCompatImageView imageViewDelete;
    public final RelativeLayout layoutAppBarActions;
    public final LinearLayout layoutAppBarActionsLeft;
    public final LinearLayout layoutAppBarActionsMiddle;
    public final LinearLayout layoutAppBarActionsRight;
    public final LinearLayout layoutAppBarActionsTray;
    public final OnboardingGestureView onBoardingGestureView;
    public final DripOverlayView overlayView;
    public final RelativeLayout progressBarLayoutCreateDrip;
    public final AppCompatTextView textViewTitle;
    // variables
    public DripSaveViewState mDrip;
    public SegmentationLoadingViewState mOverlay;
    public ToolbarTitleViewState mTitle;
    /**
     * Only the style has a getter here; the drip, overlay and title states are reachable only
     * through their public fields.
     */
    public ToolbarViewState getStyle() {
        return mStyle;
    }
    public ToolbarViewState mStyle;

    /**
     * Several parameters share a type: four LinearLayouts, two RelativeLayouts and two
     * AppCompatImageViews. Swapping two of the same type still compiles and passes the casts, so
     * only the parameter order keeps them apart.
     */
    public MainBinding(Object bindingComponent, View root, int localFieldCount
        , AppBarLayout appBarLayout
        , FrameLayout bannerDripAd
        , CardView cardViewDrip
        , ProRewardBinding cardViewPro
        , DripControllerView dripControllerView
        , AppCompatImageView imageViewBack
        , AppCompatImageView imageViewDelete
        , RelativeLayout layoutAppBarActions
        , LinearLayout layoutAppBarActionsLeft
        , LinearLayout layoutAppBarActionsMiddle
        , LinearLayout layoutAppBarActionsRight
        , LinearLayout layoutAppBarActionsTray
        , OnboardingGestureView onBoardingGestureView
        , DripOverlayView overlayView
        , RelativeLayout progressBarLayoutCreateDrip
        , AppCompatTextView textViewTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.bannerDripAd = bannerDripAd;
        this.cardViewDrip = cardViewDrip;
        this.cardViewPro = cardViewPro;
        this.dripControllerView = dripControllerView;
        this.imageViewBack = imageViewBack;
        this.imageViewDelete = imageViewDelete;
        this.layoutAppBarActions = layoutAppBarActions;
        this.layoutAppBarActionsLeft = layoutAppBarActionsLeft;
        this.layoutAppBarActionsMiddle = layoutAppBarActionsMiddle;
        this.layoutAppBarActionsRight = layoutAppBarActionsRight;
        this.layoutAppBarActionsTray = layoutAppBarActionsTray;
        this.onBoardingGestureView = onBoardingGestureView;
        this.overlayView = overlayView;
        this.progressBarLayoutCreateDrip = progressBarLayoutCreateDrip;
        this.textViewTitle = textViewTitle;
    }

    public abstract void setDrip(DripSaveViewState Drip);
    public abstract void setOverlay(SegmentationLoadingViewState Overlay);
    public abstract void setTitle(ToolbarTitleViewState Title);
    public abstract void setStyle(ToolbarViewState Style);

}
