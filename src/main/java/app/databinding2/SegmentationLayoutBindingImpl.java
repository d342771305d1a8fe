/*
 * Binds four variables onto the segmentation screen through one dirty-flag word. Each setter ORs
 * in its own bit under the lock and requests a rebind. executeBindings swaps the word out and uses
 * a mask per group of views, so it updates only the views fed by a changed variable, plus
 * everything on invalidate-all. The included ProRewardBinding is invalidated, checked for pending
 * work and executed together with this binding.
 */
package app.databinding2;

import app.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.editor.res.Attrs;
import app.editor.res.EditorColorRes;
import app.editor.res.EditorIdRes;
import app.editor.res.SegmentationSaveViewState;
import app.editor.res.SegmentationToolbarTitleViewState;
import app.editor.res.ToolbarViewState;
import app.ui.binding3.ProRewardBinding;
import app.ui.view.ProgressBarKt;

import adapters.ViewBindingAdapters;

import androidx.databinding.adapters.TextViewBindingAdapter;

import net.branera.adlib.LayoutRes;
import net.branera.segmentationuilib.SegmentationConfig;
import net.branera.segmentationuilib.SegmentationView;
import net.branera.segmentationuilib.util.onboarding.OnboardingGestureView;
import net.branera.segmentationuilib.views.main.SegmentationControllerView;

public class SegmentationLayoutBindingImpl
  extends SegmentationLayoutBinding
{
  /**
   * Nineteen slots, matching the count passed to mapBindings.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(19);
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags = -1L;
  public final FrameLayout mboundView0;
  public final ProgressBar mboundView5;
  public final RelativeLayout mboundView7;
  
  static
  {
    // The include inside the view in slot 7 is stored in slot 10 as a binding object, which the
    // constructor passes on as cardViewPro.
    sIncludes.setIncludes(7, new String[] { "card_view_pro" }, new int[] { 10 }, new int[] { LayoutRes.card_view_pro });
    sViewsWithIds = new SparseIntArray();
    // Ids fill slots 11 to 18; slots 0 to 9 come from layout tags.
    sViewsWithIds.put(EditorIdRes.background_container, 11);
    sViewsWithIds.put(EditorIdRes.appBarLayout, 12);
    sViewsWithIds.put(EditorIdRes.imageViewBack, 13);
    sViewsWithIds.put(EditorIdRes.bannerSegmentationAd, 14);
    sViewsWithIds.put(EditorIdRes.segmentationView, 15);
    sViewsWithIds.put(EditorIdRes.onBoardingGestureView, 16);
    sViewsWithIds.put(EditorIdRes.segmentationControllerView, 17);
    sViewsWithIds.put(EditorIdRes.croppy_container, 18);
  }
  
  public SegmentationLayoutBindingImpl(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  
  public SegmentationLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Declares one local field, though onFieldChange below never reports a change.
    super(bindingComponent, root, 1, (AppBarLayout)bindings[12], (RelativeLayout)bindings[11], (FrameLayout)bindings[14], (CardView)bindings[6], (ProRewardBinding)bindings[10], (FrameLayout)bindings[18], (AppCompatImageView)bindings[13], (LinearLayout)bindings[8], (LinearLayout)bindings[3], (LinearLayout)bindings[2], (LinearLayout)bindings[4], (OnboardingGestureView)bindings[16], (SegmentationControllerView)bindings[17], (SegmentationView)bindings[15], (AppCompatTextView)bindings[1], (ProgressBar)bindings[9]);
    this.cardView.setTag(null);
    // Registers cardViewPro as a child, so its rebind requests go through this binding.
    setContainedBinding(this.cardViewPro);
    this.contentLayout.setTag(null);
    this.colorLayout.setTag(null);
    this.sizeLayout.setTag(null);
    this.settingsLayout.setTag(null);
    this.mboundView0 = ((FrameLayout)bindings[0]);
    this.mboundView0.setTag(null);
    this.mboundView5 = ((ProgressBar)bindings[5]);
    this.mboundView5.setTag(null);
    this.mboundView7 = ((RelativeLayout)bindings[7]);
    this.mboundView7.setTag(null);
    this.layoutMainLoading.setTag(null);
    this.textViewAdHighlight.setTag(null);
    // Tags the root so the binding can be found from its view.
    setRootTag(root);
    // Replaces the initial -1 flags with the invalidate-all bit and also invalidates the included
    // binding.
    invalidateAll();
  }
  
  @Override
  public void setUiState(SegmentationSaveViewState uiState)
  {
    this.mUiState = uiState;
    synchronized (this)
    {
      // Stores the state before raising its bit, so the bind triggered by the bit reads the new
      // value.
      this.mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(Attrs.uiState);
    super.requestRebind();
  }
  
  @Override
  public void setSegmentationViewConfig(SegmentationConfig segmentationConfig)
  {
    this.segmentationViewConfig = segmentationConfig;
    synchronized (this)
    {
      // Bit 0x2 feeds both the content visibility and the segmentation result.
      this.mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(Attrs.segmentationViewConfig);
    super.requestRebind();
  }
  
  @Override
  public void setViewState(SegmentationToolbarTitleViewState viewState)
  {
    this.mViewState = viewState;
    synchronized (this)
    {
      // Bit 0x8 affects only the title text.
      this.mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(Attrs.toolbarTitleViewState);
    super.requestRebind();
  }
  
  @Override
  public void setColorModel(ToolbarViewState colorModel)
  {
    this.mColorModel = colorModel;
    synchronized (this)
    {
      // Bit 0x4 affects the four premium-related visibilities.
      this.mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(Attrs.colorModel);
    super.requestRebind();
  }
  
  @Override
  public void executeBindings()
  {
    // Dirty bits: 0x2 config, 0x4 color model, 0x8 title, 0x10 ui state, 0x20 invalidate all
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    SegmentationConfig config = this.segmentationViewConfig;
    ToolbarViewState colorModel = this.mColorModel;
    SegmentationToolbarTitleViewState titleViewState = this.mViewState;
    SegmentationSaveViewState uiState = this.mUiState;
    int sizeVisibility = 0;
    // Config, UI state or invalidate-all. After setUiState alone the flags are 0x10, and 0x32 &
    // 0x10 is nonzero, so both values are read even though only settingsLayout is later written.
    long configOrUiStateDirty = 0x32L & dirtyFlags;
    int contentVisibility;
    int saveVisibility;
    if (configOrUiStateDirty != 0L)
    {
      if (config != null) {
        contentVisibility = config.getContentVisibility();
      } else {
        contentVisibility = 0;
      }
      if (uiState != null) {
        saveVisibility = uiState.getVisibility();
      } else {
        saveVisibility = 0;
      }
    }
    else
    {
      contentVisibility = 0;
      saveVisibility = 0;
    }
    // Colour model or invalidate-all: setColorModel alone gives 0x4 & 0x24 = 4, while 0x4 & 0x32 =
    // 0 leaves the content and settings views untouched.
    long colorModelDirty = 0x24L & dirtyFlags;
    int colorVisibility;
    int cardVisibility;
    int proVisibility;
    // A dirty but null colour model keeps all four values at 0, which equals View.VISIBLE.
    if ((colorModelDirty != 0L) && (colorModel != null))
    {
      // Each getter takes the root view's Context; sizeVisibility was set to 0 up front so the
      // null path also has a value.
      sizeVisibility = colorModel.getUpgradeVisibility(getRoot().getContext());
      colorVisibility = colorModel.getPremiumLabelVisibility(getRoot().getContext());
      cardVisibility = colorModel.getPremiumBadgeVisibility(getRoot().getContext());
      proVisibility = colorModel.getLockIconVisibility(getRoot().getContext());
    }
    else
    {
      proVisibility = 0;
      colorVisibility = 0;
      cardVisibility = 0;
    }
    long titleDirty = 0x28L & dirtyFlags;
    String title;
    // A clean or null title state yields null text.
    if ((titleDirty != 0L) && (titleViewState != null)) {
      title = titleViewState.getTitle(getRoot().getContext());
    } else {
      title = null;
    }
    if (colorModelDirty != 0L)
    {
      this.cardView.setVisibility(cardVisibility);
      this.cardViewPro.getRoot().setVisibility(proVisibility);
      this.colorLayout.setVisibility(colorVisibility);
      this.sizeLayout.setVisibility(sizeVisibility);
    }
    // Config or invalidate-all only; a UI state change does not redraw the segmentation result.
    if ((dirtyFlags & 0x22) != 0L) {
      this.contentLayout.setVisibility(contentVisibility);
      // The canvas cuts the person out with the mask of a finished segmentation.
      this.segmentationView.setSegmentationResult(config != null ? config.getState() : null);
    }
    if (configOrUiStateDirty != 0L) {
      // settingsLayout receives both the save and the content visibility, and the adapter decides
      // how to combine them.
      ViewBindingAdapters.bindVisibility(this.settingsLayout, saveVisibility, contentVisibility);
    }
    // These tints come from colour resources, not variables, so they are set only during a full
    // invalidation.
    if ((dirtyFlags & 0x20) != 0L)
    {
      ProgressBarKt.setIndeterminateTint(this.mboundView5, ViewDataBinding.getColorFromResource(this.mboundView5, EditorColorRes.color_white));
      ProgressBarKt.setIndeterminateTint(this.layoutMainLoading, ViewDataBinding.getColorFromResource(this.layoutMainLoading, EditorColorRes.segmentationUIColor));
    }
    if (titleDirty != 0L) {
      TextViewBindingAdapter.setText(this.textViewAdHighlight, title);
    }
    // Runs outside every flag check, so the included binding gets to execute its own pending work
    // on each pass of this one.
    ViewDataBinding.executeBindingsOn(this.cardViewPro);
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // The lock is released before the included binding is queried.
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    if (this.cardViewPro.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Sets only the invalidate-all bit; every mask above contains 0x20, so the next bind writes
      // every view.
      this.mDirtyFlags = 32L;
    }
    // Invalidates the included binding first, so its next execution inside executeBindings is also
    // a full bind.
    this.cardViewPro.invalidateAll();
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Checks the ids in turn and returns at the first match; a value of the wrong type throws
        // ClassCastException at its cast, and an unknown id returns false.
        if (BR.uiState == variableId) {
            setUiState((SegmentationSaveViewState) variable);
            return true;
        }
        if (BR.segmentationViewConfig == variableId) {
            setSegmentationViewConfig((SegmentationConfig) variable);
            return true;
        }
        if (BR.viewState == variableId) {
            setViewState((SegmentationToolbarTitleViewState) variable);
            return true;
        }
        if (BR.colorModel == variableId) {
            setColorModel((ToolbarViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no observed field ever requests a rebind.
        return false;
    }
}
