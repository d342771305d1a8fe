/*
 * Declares the typed view handles and the three model slots of the image poster screen's data
 * binding, and leaves to a subclass how the models reach the views. The constructor receives every
 * view already located by the caller and keeps each in a final field, so the handles stay fixed
 * for the life of the binding. Each model has an abstract setter, which the subclass implements by
 * storing the value and scheduling a rebind, and a plain getter that returns whatever was last
 * stored.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.editor2.ImagePosterSaveViewState;
import app.editor2.SegmentationLoadingViewState;
import app.editor2.ToolbarViewState;
import app.ui.binding3.ProRewardBinding;

import net.branera.imageposterlib.onboarding.OnboardingGestureView;
import net.branera.imageposterlib.ui.ImagePosterView;
import net.branera.imageposterlib.ui.selection.ItemSelectionView;

public abstract class ActivityImagePosterBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;

    public final FrameLayout bannerAd;

    public final CardView cardViewPro;

    /**
     * Binding of an included layout rather than a view; its root view is reached through
     * getRoot(), and the subclass runs its bindings inside this binding's pass.
     */
    public final ProRewardBinding cardViewProBinding;

    public final ImagePosterView imagePosterView;

    public final AppCompatImageView imageViewBack;

    public final AppCompatImageView imageViewOverlay;

    public final RelativeLayout layoutAppBarActions;

    public final LinearLayout layoutActionOne;

    public final LinearLayout layoutActionTwo;

    public final LinearLayout layoutActionThree;

    public final LinearLayout layoutActionFour;

    public final ItemSelectionView maskSelectionView;

    public final OnboardingGestureView onBoardingGestureView;

    public final AppCompatTextView toolbarTitle;

    /**
     * Decides the visibility of the pro card, the card's included content and the first and third
     * action layouts.
     */
    protected ToolbarViewState stateModel;

    /**
     * Its isReady() result, combined with selectionModel, decides whether the overlay image or the
     * second and fourth action layouts are shown.
     */
    protected ImagePosterSaveViewState pageModel;

    /**
     * Consulted only when pageModel is null or not ready, because a ready page already decides the
     * combined result.
     */
    protected SegmentationLoadingViewState selectionModel;

    /**
     * Arguments are stored without checks, and _localFieldCount goes straight to ViewDataBinding.
     */
    public ActivityImagePosterBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, FrameLayout bannerAd, CardView cardViewPro, ProRewardBinding cardViewProBinding, ImagePosterView imagePosterView, AppCompatImageView imageViewBack, AppCompatImageView imageViewOverlay, RelativeLayout layoutAppBarActions, LinearLayout layoutActionOne, LinearLayout layoutActionTwo, LinearLayout layoutActionThree, LinearLayout layoutActionFour, ItemSelectionView maskSelectionView, OnboardingGestureView onBoardingGestureView, AppCompatTextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.bannerAd = bannerAd;
        this.cardViewPro = cardViewPro;
        this.cardViewProBinding = cardViewProBinding;
        this.imagePosterView = imagePosterView;
        this.imageViewBack = imageViewBack;
        this.imageViewOverlay = imageViewOverlay;
        this.layoutAppBarActions = layoutAppBarActions;
        this.layoutActionOne = layoutActionOne;
        this.layoutActionTwo = layoutActionTwo;
        this.layoutActionThree = layoutActionThree;
        this.layoutActionFour = layoutActionFour;
        this.maskSelectionView = maskSelectionView;
        this.onBoardingGestureView = onBoardingGestureView;
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * The subclass stores the value, marks it dirty and requests a rebind, so the views change on
     * the next binding pass, not during this call.
     */
    public abstract void setStateModel(ToolbarViewState stateModel);

    /**
     * Returns the stored reference, which is null until the matching setter has run; pageModel and
     * selectionModel are read the same way.
     */
    public ToolbarViewState getStateModel() {
        return stateModel;
    }

    public abstract void setPageModel(ImagePosterSaveViewState pageModel);

    public ImagePosterSaveViewState getPageModel() {
        return pageModel;
    }

    public abstract void setSelectionModel(SegmentationLoadingViewState selectionModel);

    public SegmentationLoadingViewState getSelectionModel() {
        return selectionModel;
    }

}
