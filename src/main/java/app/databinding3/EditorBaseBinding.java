/*
 * Abstract data binding for the editor screen. It holds twelve views, among them an app bar with
 * back button and actions, the background view, the image-fit control, a banner container, and
 * promo and pro cards. It also declares two variables, an ImageFitFragmentViewState and a
 * FitToolbarTitleViewState. Both variables are protected and change only through abstract setters,
 * which the subclass implements to map them onto views.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.google.android.material.appbar.AppBarLayout;

import app.background.FitToolbarTitleViewState;
import app.background.ImageFitFragmentViewState;
import net.branera.imagefitlib.backgroundview.BackgroundView;
import net.branera.imagefitlib.bottomcontroller.main.ImageFitCompoundView;

public abstract class EditorBaseBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final BackgroundView backgroundView;
    @NonNull
    public final FrameLayout bannerContainer;
    @NonNull
    public final LinearLayout promoButtonContainer;
    @NonNull
    public final CardView promoCard;
    @NonNull
    public final ImageFitCompoundView imageFitView;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final RelativeLayout appBarActions;
    @NonNull
    public final LinearLayout applyContainer;
    @NonNull
    public final LinearLayout proContainer;
    @NonNull
    public final CardView proCard;
    @NonNull
    public final AppCompatTextView titleText;
    // variables
    protected ImageFitFragmentViewState widgetModel;
    /**
     * Callers outside the package and its subclasses read these through the getters and change
     * them only through the setters. This is what keeps the subclass's dirty flags in step with
     * the values.
     */
    protected FitToolbarTitleViewState viewModel;

    //setters
    public abstract void setViewModel(@Nullable FitToolbarTitleViewState viewModel);
    public abstract void setWidgetModel(@Nullable ImageFitFragmentViewState widgetModel);
    // getters
    @Nullable
    public ImageFitFragmentViewState getWidgetModel() {
        return widgetModel;
    }

    @Nullable
    public FitToolbarTitleViewState getViewModel() {
        return viewModel;
    }

    /**
     * Takes every view already resolved and cast by the subclass. The arguments must match the
     * subclass's super call position by position: several views share a type, so a swap would
     * still compile.
     */
    public EditorBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar, BackgroundView backgroundView, FrameLayout bannerContainer
        , LinearLayout promoButtonContainer, CardView promoCard, ImageFitCompoundView imageFitView
        , AppCompatImageView backButton, RelativeLayout appBarActions, LinearLayout applyContainer
        , LinearLayout proContainer, CardView proCard, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.backgroundView = backgroundView;
        this.bannerContainer = bannerContainer;
        this.promoButtonContainer = promoButtonContainer;
        this.promoCard = promoCard;
        this.imageFitView = imageFitView;
        this.backButton = backButton;
        this.appBarActions = appBarActions;
        this.applyContainer = applyContainer;
        this.proContainer = proContainer;
        this.proCard = proCard;
        this.titleText = titleText;
    }
}
