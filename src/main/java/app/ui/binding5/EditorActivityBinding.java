/*
 * Abstract binding base for the photo editor screen: it holds twelve view references passed in by
 * a subclass and four binding variables, namely crop state, bottom state, history state and a save
 * view model. The setters are abstract, so the subclass decides how a new value is stored and
 * which views refresh; each getter only returns the last stored field. EditorContentBinding is the
 * subclass here, storing each value and marking its own dirty bit before scheduling a rebind.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.editor.BannerViewState;
import app.editor.BottomViewState;
import app.editor.PhotoEditorSaveViewState;

import com.google.android.material.appbar.AppBarLayout;

import net.branera.photoeditorlib.main.HistoryViewState;
import net.branera.photoeditorlib.main.ImageDisplayView;
import net.branera.photoeditorlib.main.view.MainBottomView;

public abstract class EditorActivityBinding extends ViewDataBinding {

  public final AppBarLayout appBarLayout;
  /**
   * The variable fields are public and not final: they start null and are written only by subclass
   * setters, never by this constructor.
   */
  public BannerViewState mCropState;
  public final FrameLayout bannerPhotoEditorAd;
  public final CardView cardView;
  public final AppCompatImageView imageViewBack;
  public final ImageDisplayView imageViewPhoto;
  public HistoryViewState mHistoryState;
  public final AppCompatImageView imageViewNext;
  public final AppCompatImageView imageViewPrev;
  public final LinearLayout layoutHistoryControl;
  public final LinearLayout layoutCropDetail;
  public final LinearLayout layoutSave;
  public final LinearLayout layoutResult;
  public final MainBottomView mainBottomView;
  public BottomViewState mBottomState;
  public PhotoEditorSaveViewState mViewModel;

  public EditorActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, FrameLayout bannerPhotoEditorAd, CardView cardView,
      AppCompatImageView imageViewBack, ImageDisplayView imageViewPhoto,
      AppCompatImageView imageViewNext, AppCompatImageView imageViewPrev,
      LinearLayout layoutHistoryControl, LinearLayout layoutCropDetail, LinearLayout layoutSave,
      LinearLayout layoutResult, MainBottomView mainBottomView) {
    // _localFieldCount goes straight to ViewDataBinding; EditorContentBinding passes 0, matching
    // its onFieldChange() that reacts to nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bannerPhotoEditorAd = bannerPhotoEditorAd;
    this.cardView = cardView;
    this.imageViewBack = imageViewBack;
    this.imageViewPhoto = imageViewPhoto;
    this.imageViewNext = imageViewNext;
    this.imageViewPrev = imageViewPrev;
    this.layoutHistoryControl = layoutHistoryControl;
    this.layoutCropDetail = layoutCropDetail;
    this.layoutSave = layoutSave;
    this.layoutResult = layoutResult;
    this.mainBottomView = mainBottomView;
  }

  /**
   * Each setter and getter pair shares one field; reading a getter never triggers a rebind.
   */
  public abstract void setCropState(BannerViewState cropState);
  public BannerViewState getCropState() { return mCropState; }
  public abstract void setBottomState(BottomViewState bottomState);
  public BottomViewState getBottomState() { return mBottomState; }
  public abstract void setHistoryState(HistoryViewState historyState);
  public HistoryViewState getHistoryState() { return mHistoryState; }
  public abstract void setViewModel(PhotoEditorSaveViewState viewModel);
  public PhotoEditorSaveViewState getViewModel() { return mViewModel; }
}
