/*
 * Abstract data-binding class for a layout with an app bar, a banner ad card, an included pro
 * card, a selection view, an overlay view, an alpha seek bar and their containers. It holds final
 * references to these and the current ImageFxFragmentViewState. Subclasses store the model in
 * setViewModel and push its values to the views.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.filter.res.ImageFxFragmentViewState;
import app.ui.binding3.ProRewardBinding;

import net.branera.imagefxlib.selection.ImageFXSelectionView;
import net.branera.imagefxlib.view.OverlayView;

public abstract class ImageFxBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final FrameLayout bannerFxAd;

    @NonNull
    public final CardView cardBannerAd;

    /**
     * Unlike the other fields, this is a nested binding for an included layout, not a View; its
     * own root view is reached through getRoot().
     */
    @NonNull
    public final ProRewardBinding proCard;

    @NonNull
    public final ImageFXSelectionView fxSelectionView;

    @NonNull
    public final AppCompatImageView imageViewBack;

    @NonNull
    public final AppCompatImageView imageViewDiff;

    @NonNull
    public final RelativeLayout layoutAppBarActions;

    @NonNull
    public final LinearLayout layoutImages;

    @NonNull
    public final LinearLayout layoutIndicator;

    @NonNull
    public final RelativeLayout layoutSeekBar;

    @NonNull
    public final OverlayView overlayView;

    @NonNull
    public final AppCompatSeekBar seekBarAlpha;

    @NonNull
    public final AppCompatTextView toolbarTitle;

    /**
     * Null until setViewModel is called; getViewModel returns whatever was last stored, including
     * null.
     */
    protected ImageFxFragmentViewState viewModel;

    /**
     * The constructor only stores the references in the order given. Two parameters share each of
     * the types AppCompatImageView, RelativeLayout and LinearLayout, so a caller that swaps a pair
     * still compiles and wires the wrong view.
     */
    public ImageFxBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBarLayout, FrameLayout bannerFxAd, CardView cardBannerAd, ProRewardBinding proCard,
            ImageFXSelectionView fxSelectionView, AppCompatImageView imageViewBack, AppCompatImageView imageViewDiff,
            RelativeLayout layoutAppBarActions, LinearLayout layoutImages,
            LinearLayout layoutIndicator, RelativeLayout layoutSeekBar, OverlayView overlayView,
            AppCompatSeekBar seekBarAlpha, AppCompatTextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.bannerFxAd = bannerFxAd;
        this.cardBannerAd = cardBannerAd;
        this.proCard = proCard;
        this.fxSelectionView = fxSelectionView;
        this.imageViewBack = imageViewBack;
        this.imageViewDiff = imageViewDiff;
        this.layoutAppBarActions = layoutAppBarActions;
        this.layoutImages = layoutImages;
        this.layoutIndicator = layoutIndicator;
        this.layoutSeekBar = layoutSeekBar;
        this.overlayView = overlayView;
        this.seekBarAlpha = seekBarAlpha;
        this.toolbarTitle = toolbarTitle;
    }

    public abstract void setViewModel(@Nullable ImageFxFragmentViewState viewModel);

    @Nullable 
    public ImageFxFragmentViewState getViewModel() {
        return viewModel;
    }
}
