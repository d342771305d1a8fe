package app.ui.binding5;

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

import app.editor.BannerViewState;
import app.editor.BottomViewState;
import app.editor.PhotoEditorSaveViewState;

import app.photo2.BR;
import app.photo2.PhotoEditorColors;
import app.photo2.PhotoEditorViewIds;

import app.ui.anim.ViewUtilsKtKt;
import app.ui.tint.ProgressBarKt;
import app.ui.view.ImageViewKtKt;

import com.google.android.material.appbar.AppBarLayout;

import net.branera.photoeditorlib.main.HistoryViewState;
import net.branera.photoeditorlib.main.ImageDisplayView;
import net.branera.photoeditorlib.main.view.MainBottomView;

/**
 * Each setter marks one variable bit, and executeBindings() works out which views to refresh from it. Derived
 * bits are 0x20/0x40 for can-go-next false/true, 0x200/0x400 for can-go-back false/true,
 * 0x8000/0x10000 for bottom open false/true, 0x800/0x1000 and 0x2000/0x4000 for back or next
 * combined with open, and 0x80/0x100 for crop detail hidden.
 */
public class EditorContentBinding extends EditorActivityBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(PhotoEditorViewIds.appBarLayout, 9);
    sViewsWithIds.put(PhotoEditorViewIds.imageViewBack, 10);
    sViewsWithIds.put(PhotoEditorViewIds.layoutHistoryControl, 11);
    sViewsWithIds.put(PhotoEditorViewIds.layoutSave, 12);
    sViewsWithIds.put(PhotoEditorViewIds.bannerPhotoEditorAd, 13);
    sViewsWithIds.put(PhotoEditorViewIds.imageViewPhoto, 14);
    // These are bindings indexes 9 to 15. Indexes 0 to 8 are tagged views in the layout, so
    // mapBindings needs 16 slots.
    sViewsWithIds.put(PhotoEditorViewIds.mainBottomView, 15);
  }

  public final RelativeLayout mboundView0;
  public final ProgressBar mboundView4;
  public final ProgressBar mboundView7;
  public final AppCompatTextView mboundView8;

  /**
   * The flags start with every bit set, so every mask below matches until the first pass clears
   * them.
   */
  public long mDirtyFlags = -1L;

  public EditorContentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  public EditorContentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[9]
        , (FrameLayout) bindings[13]
        , (CardView) bindings[5]
        , (AppCompatImageView) bindings[10]
        , (ImageDisplayView) bindings[14]
        , (AppCompatImageView) bindings[2]
        , (AppCompatImageView) bindings[1]
        , (LinearLayout) bindings[11]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[12]
        , (LinearLayout) bindings[3]
        , (MainBottomView) bindings[15]
        );
    this.cardView.setTag(null);
    this.imageViewNext.setTag(null);
    this.imageViewPrev.setTag(null);
    this.layoutCropDetail.setTag(null);
    this.layoutResult.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (ProgressBar) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView7 = (ProgressBar) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (AppCompatTextView) bindings[8];
    this.mboundView8.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // dirty bits: 0x1 history, 0x2 crop, 0x4 bottom, 0x8 view model, 0x10 full rebind
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // Fields are read after the flags are swapped out under the lock. A setter that runs meanwhile
    // sets its bit again, so its value is picked up on the next pass.
    HistoryViewState historyState = this.mHistoryState;
    BannerViewState cropState = this.mCropState;
    BottomViewState bottomState = this.mBottomState;
    PhotoEditorSaveViewState viewModel = this.mViewModel;
    // 0x1d covers history, bottom, view model and full rebind, because the prev and next buttons
    // depend on all of these, not only on history.
    long historyDirtyFlags = dirtyFlags & 0x1dL;
    boolean historyStateCanGoBack;
    boolean historyStateCanGoNext;
    int historyStatePrevTint;
    int historyStateNextTint;
    if (historyDirtyFlags != 0L) {
      if (historyState != null) {
        historyStateCanGoBack = historyState.isPrevBtnActive();
        historyStateCanGoNext = historyState.isNextBtnActive();
      } else {
        historyStateCanGoBack = false;
        historyStateCanGoNext = false;
      }
      if (historyDirtyFlags != 0L) {
        dirtyFlags |= historyStateCanGoBack ? 0x400L : 0x200L;
      }
      if ((dirtyFlags & 0x1dL) != 0L) {
        dirtyFlags |= historyStateCanGoNext ? 0x40L : 0x20L;
      }
      // Tints depend only on history, so they are re-read just for 0x11. A change to the bottom
      // state or view model keeps the last tint.
      if ((dirtyFlags & 0x11L) != 0L && historyState != null) {
        historyStatePrevTint = historyState.getPrevButtonColor(getRoot().getContext());
        historyStateNextTint = historyState.getNextButtonColor(getRoot().getContext());
      } else {
        historyStateNextTint = 0;
        historyStatePrevTint = 0;
      }
    } else {
      historyStateNextTint = 0;
      historyStateCanGoBack = false;
      historyStateCanGoNext = false;
      historyStatePrevTint = 0;
    }
    // A null cropState yields 0 (VISIBLE), and it is only applied when the crop or full-rebind bit
    // is set.
    int cardViewVisibility = (dirtyFlags & 0x12L) != 0L && cropState != null ? cropState.getVisibility(getRoot().getContext()) : 0;
    long bottomDirtyFlags = dirtyFlags & 0x1cL;
    boolean bottomStateIsOpen;
    if (bottomDirtyFlags != 0L) {
      if (bottomState != null) {
        bottomStateIsOpen = bottomState.isOpen();
      } else {
        bottomStateIsOpen = false;
      }
      if (bottomDirtyFlags != 0L) {
        if (bottomStateIsOpen) {
          dirtyFlags |= 0x10000L;
        } else {
          dirtyFlags |= 0x8000L;
        }
      }
    } else {
      bottomStateIsOpen = false;
    }
    // A null viewModel gives 0 (VISIBLE) for the result views.
    int viewModelResultVisibility = (dirtyFlags & 0x18L) != 0L && viewModel != null ? viewModel.getVisibility() : 0;
    // If only history changed, bottomStateIsOpen is still false from the skipped block above. It
    // is re-read here whenever back or next is possible, so the buttons use the real open state.
    if ((dirtyFlags & 0x440L) != 0L) {
      if (bottomState != null) {
        bottomStateIsOpen = bottomState.isOpen();
      }
      if ((dirtyFlags & 0x1cL) != 0L) {
        if (bottomStateIsOpen) {
          dirtyFlags |= 0x10000L;
        } else {
          dirtyFlags |= 0x8000L;
        }
      }
    }
    long buttonsDirtyFlags = dirtyFlags & 0x1dL;
    boolean historyStateCanGoNext_bottomStateIsOpen;
    boolean historyStateCanGoBack_bottomStateIsOpen;
    if (buttonsDirtyFlags != 0L) {
      if (historyStateCanGoNext) {
        historyStateCanGoNext_bottomStateIsOpen = bottomStateIsOpen;
      } else {
        historyStateCanGoNext_bottomStateIsOpen = false;
      }
      if (historyStateCanGoBack) {
        historyStateCanGoBack_bottomStateIsOpen = bottomStateIsOpen;
      } else {
        historyStateCanGoBack_bottomStateIsOpen = false;
      }
      if (buttonsDirtyFlags != 0L) {
        dirtyFlags |= historyStateCanGoNext_bottomStateIsOpen ? 0x4000L : 0x2000L;
      }
      if ((dirtyFlags & 0x1dL) != 0L) {
        dirtyFlags |= historyStateCanGoBack_bottomStateIsOpen ? 0x1000L : 0x800L;
      }
    } else {
      historyStateCanGoBack_bottomStateIsOpen = false;
      historyStateCanGoNext_bottomStateIsOpen = false;
    }
    boolean viewModelIsLoaded;
    // isLoaded() is read only when an open-dependent result needs it. For example, after
    // setHistoryState with back possible and the bottom open, 0x1000 triggers the read.
    if ((dirtyFlags & 0x15000L) != 0L && viewModel != null) {
      viewModelIsLoaded = viewModel.isResultMissing();
    } else {
      viewModelIsLoaded = false;
    }
    boolean imageViewPrevEnabled;
    boolean imageViewNextEnabled;
    if ((dirtyFlags & 0x1dL) != 0L) {
      // prev is enabled only when canGoBack, the bottom is open and the view model is loaded. next
      // follows the same rule with canGoNext.
      imageViewPrevEnabled = historyStateCanGoBack_bottomStateIsOpen ? viewModelIsLoaded : false;
      if (historyStateCanGoNext_bottomStateIsOpen) {
        imageViewNextEnabled = viewModelIsLoaded;
      } else {
        imageViewNextEnabled = false;
      }
    } else {
      imageViewPrevEnabled = false;
      imageViewNextEnabled = false;
    }
    long cropDetailDirtyFlags = dirtyFlags & 0x1cL;
    int layoutCropDetailVisibility;
    if (cropDetailDirtyFlags != 0L) {
      // viewModelIsLoaded is reused here as "loaded and bottom open". This comes after the enabled
      // states, so those keep the raw value.
      if (!bottomStateIsOpen) {
        viewModelIsLoaded = false;
      }
      if (cropDetailDirtyFlags != 0L) {
        dirtyFlags |= viewModelIsLoaded ? 0x100L : 0x80L;
      }
      // 8 is View.GONE and 0 is View.VISIBLE. The crop detail is hidden only while the bottom is
      // open and the view model is loaded.
      layoutCropDetailVisibility = viewModelIsLoaded ? 8 : 0;
    } else {
      layoutCropDetailVisibility = 0;
    }
    if ((dirtyFlags & 0x12L) != 0L) {
      this.cardView.setVisibility(cardViewVisibility);
    }
    if ((dirtyFlags & 0x1dL) != 0L) {
      ViewUtilsKtKt.setEnabledAndClickable(this.imageViewNext, imageViewNextEnabled);
      ViewUtilsKtKt.setEnabledAndClickable(this.imageViewPrev, imageViewPrevEnabled);
    }
    if ((dirtyFlags & 0x11L) != 0L) {
      ImageViewKtKt.setImageTint(this.imageViewNext, historyStateNextTint);
      ImageViewKtKt.setImageTint(this.imageViewPrev, historyStatePrevTint);
    }
    if ((dirtyFlags & 0x1cL) != 0L) {
      this.layoutCropDetail.setVisibility(layoutCropDetailVisibility);
    }
    if ((dirtyFlags & 0x18L) != 0L) {
      this.layoutResult.setVisibility(viewModelResultVisibility);
      this.mboundView8.setVisibility(viewModelResultVisibility);
    }
    // The progress tints depend on no variable, so they are applied only on a full rebind.
    if ((dirtyFlags & 0x10L) != 0L) {
      ProgressBar progressBar = this.mboundView4;
      ProgressBarKt.setIndeterminateTint(progressBar, ViewDataBinding.getColorFromResource(progressBar, PhotoEditorColors.color_white));
      ProgressBar progressBar1 = this.mboundView7;
      ProgressBarKt.setIndeterminateTint(progressBar1, ViewDataBinding.getColorFromResource(progressBar1, PhotoEditorColors.photoLibColor));
    }
  }

  @Override
  public boolean hasPendingBindings()
  {
  synchronized(this) {
      if (mDirtyFlags != 0) {
          return true;
      }
  }
  return false;
  }

  @Override
  public void invalidateAll()
  {
  synchronized(this) {
      // Only the full-rebind bit is set, and every mask in executeBindings() includes 0x10, so all views are
      // refreshed.
      mDirtyFlags = 0x10L;
  }
  requestRebind();
  }

  /**
   * The field is written before its bit is set, so the pass that sees the bit reads the new value.
   */
  @Override
  public void setHistoryState(HistoryViewState historyState) {
      this.mHistoryState = historyState;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(BR.historyState);
      super.requestRebind();
  }
  @Override
  public void setCropState(BannerViewState cropState) {
      this.mCropState = cropState;
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(BR.cropState);
      super.requestRebind();
  }
  @Override
  public void setBottomState(BottomViewState bottomState) {
      this.mBottomState = bottomState;
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(BR.bottomState);
      super.requestRebind();
  }
  @Override
  public void setViewModel(PhotoEditorSaveViewState viewModel) {
      this.mViewModel = viewModel;
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(BR.viewModel);
      super.requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.historyState == variableId) {
            setHistoryState((HistoryViewState) variable);
            return true;
        }
        if (BR.cropState == variableId) {
            setCropState((BannerViewState) variable);
            return true;
        }
        if (BR.bottomState == variableId) {
            setBottomState((BottomViewState) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((PhotoEditorSaveViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
