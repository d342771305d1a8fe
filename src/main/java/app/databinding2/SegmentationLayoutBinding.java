/*
 * Holds typed references to the views of the segmentation screen, including an included
 * ProRewardBinding, together with four bound variables: a segmentation config, a toolbar colour
 * model, a toolbar title state and a save UI state. A concrete subclass supplies the views and
 * implements the four setters, each of which stores its variable and schedules a rebind that
 * writes visibilities, a title and the segmentation result into these views. uiState and
 * colorModel also have getters.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.editor.res.SegmentationSaveViewState;
import app.editor.res.SegmentationToolbarTitleViewState;
import app.editor.res.ToolbarViewState;
import app.ui.binding3.ProRewardBinding;

import net.branera.segmentationuilib.SegmentationConfig;
import net.branera.segmentationuilib.SegmentationView;
import net.branera.segmentationuilib.util.onboarding.OnboardingGestureView;
import net.branera.segmentationuilib.views.main.SegmentationControllerView;

public abstract class SegmentationLayoutBinding
  extends ViewDataBinding
{
  public final AppBarLayout appBarLayout;
  public final RelativeLayout backgroundContainer;
  public final FrameLayout bannerAdContainer;
  public final AppCompatImageView bannerSegmentationBack;
  public final CardView cardView;
  /**
   * An included layout's binding, not a view; its root view carries the lock-icon visibility.
   */
  public final ProRewardBinding cardViewPro;
  public final LinearLayout colorLayout;
  public final LinearLayout contentLayout;
  public final FrameLayout croppyContainer;
  public final ProgressBar layoutMainLoading;
  /**
   * Drives the visibilities of cardView, the cardViewPro root, colorLayout and sizeLayout in the
   * subclass bind.
   */
  public ToolbarViewState mColorModel;
  /**
   * Supplies the visibility that the subclass combines with the config's content visibility for
   * settingsLayout.
   */
  public SegmentationSaveViewState mUiState;
  /**
   * Supplies the text of textViewAdHighlight.
   */
  public SegmentationToolbarTitleViewState mViewState;
  public final OnboardingGestureView onBoardingGestureView;
  public final SegmentationControllerView segmentationControllerView;
  public final SegmentationView segmentationView;
  /**
   * Supplies the content layout visibility and the segmentation result drawn by segmentationView.
   */
  public SegmentationConfig segmentationViewConfig;
  public final LinearLayout settingsLayout;
  public final LinearLayout sizeLayout;
  public final AppCompatTextView textViewAdHighlight;
  
  /**
   * Parameter order differs from field order; the subclass passes bindings slots in exactly this
   * order.
   */
  public SegmentationLayoutBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout, RelativeLayout backgroundContainer, FrameLayout bannerAdContainer, CardView cardView, ProRewardBinding cardViewPro, FrameLayout croppyContainer, AppCompatImageView bannerSegmentationBack, LinearLayout contentLayout, LinearLayout colorLayout, LinearLayout sizeLayout, LinearLayout settingsLayout, OnboardingGestureView onBoardingGestureView, SegmentationControllerView segmentationControllerView, SegmentationView segmentationView, AppCompatTextView textViewAdHighlight, ProgressBar layoutMainLoading)
  {
    super(bindingComponent, root, localFieldCount);
    this.appBarLayout = appBarLayout;
    this.backgroundContainer = backgroundContainer;
    this.bannerAdContainer = bannerAdContainer;
    this.cardView = cardView;
    this.cardViewPro = cardViewPro;
    this.croppyContainer = croppyContainer;
    this.bannerSegmentationBack = bannerSegmentationBack;
    this.contentLayout = contentLayout;
    this.colorLayout = colorLayout;
    this.sizeLayout = sizeLayout;
    this.settingsLayout = settingsLayout;
    this.onBoardingGestureView = onBoardingGestureView;
    this.segmentationControllerView = segmentationControllerView;
    this.segmentationView = segmentationView;
    this.textViewAdHighlight = textViewAdHighlight;
    this.layoutMainLoading = layoutMainLoading;
  }
  
  public SegmentationSaveViewState getUiState()
  {
    return mUiState;
  }
  
  public ToolbarViewState getColorModel()
  {
    return mColorModel;
  }
  
  public abstract void setUiState(SegmentationSaveViewState uiState);
  
  public abstract void setSegmentationViewConfig(SegmentationConfig segmentationConfig);
  
  public abstract void setViewState(SegmentationToolbarTitleViewState viewState);
  
  public abstract void setColorModel(ToolbarViewState colorModel);
}
