/*
 * Binds an ImageBackgroundItemViewState onto an image background item. setViewState or
 * invalidateAll raises a dirty bit under the object lock and requests a rebind. executeBindings
 * then swaps the bits out, reads the tint, texts and several badge visibilities from the state,
 * and writes them to the views. hasPendingBindings reports whether bits are waiting, and
 * setVariable routes BR.viewState to the setter.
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

import app.background3.ImageBackgroundItemViewState;
import app.editor.res.Attrs;
import app.editor.res.EditorIdRes;
import app.ui.view.ImageViewKt;
import app.ui.view.ProgressBarKt;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class DashItemBindingImpl
  extends DashItemBinding
{
  /**
   * No included layouts: slots are filled only from tagged views and the ids in sViewsWithIds.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags = -1L;
  public final RelativeLayout mboundView0;
  public final View mboundView1;
  public final AppCompatImageView mboundView2;
  public final RelativeLayout mboundView3;
  public final ProgressBar mboundView4;
  public final AppCompatTextView mboundView5;
  public final LinearLayout mboundView7;
  
  /**
   * cardViewRoot, containerItem and imageViewPreview go to slots 8, 9 and 10, which the
   * constructor casts to cardView, containerFrame and previewImage.
   */
  static
  {
    SparseIntArray viewsWithIds = new SparseIntArray();
    sViewsWithIds = viewsWithIds;
    viewsWithIds.put(EditorIdRes.cardViewRoot, 8);
    sViewsWithIds.put(EditorIdRes.containerItem, 9);
    sViewsWithIds.put(EditorIdRes.imageViewPreview, 10);
  }
  
  public DashItemBindingImpl(DataBindingComponent bindingComponent, View root)
  {
    // Eleven slots: the tagged views 0 to 7 plus the three id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  
  public DashItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The card view comes from id-mapped slot 8, not from the root; the root RelativeLayout in
    // slot 0 is kept as mboundView0.
    super(bindingComponent, root, 0, (CardView)bindings[8], (FrameLayout)bindings[9], (FrameLayout)bindings[6], (AppCompatImageView)bindings[10]);
    // Clears the layout tags mapBindings used to locate each bound view.
    this.contentFrame.setTag(null);
    this.mboundView0 = ((RelativeLayout)bindings[0]);
    this.mboundView0.setTag(null);
    this.mboundView1 = ((View)bindings[1]);
    this.mboundView1.setTag(null);
    this.mboundView2 = ((AppCompatImageView)bindings[2]);
    this.mboundView2.setTag(null);
    this.mboundView3 = ((RelativeLayout)bindings[3]);
    this.mboundView3.setTag(null);
    this.mboundView4 = ((ProgressBar)bindings[4]);
    this.mboundView4.setTag(null);
    this.mboundView5 = ((AppCompatTextView)bindings[5]);
    this.mboundView5.setTag(null);
    this.mboundView7 = ((LinearLayout)bindings[7]);
    this.mboundView7.setTag(null);
    // Tags the root so the binding can be found from its view.
    setRootTag(root);
    // Overwrites the initial -1 flags with the invalidate-all bit and schedules the first full
    // bind.
    invalidateAll();
  }
  
  @Override
  public void setViewState(ImageBackgroundItemViewState viewState)
  {
    // The state is stored before the dirty bit is raised, so the triggered bind reads the new
    // value.
    this.mViewState = viewState;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(Attrs.viewState);
    // Schedules executeBindings instead of running it, so several quick setter calls merge into
    // one bind.
    super.requestRebind();
  }
  
  @Override
  public void executeBindings()
  {
    // Dirty bits: 0x1 view state, 0x2 invalidate all
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    ImageBackgroundItemViewState viewState = this.mViewState;
    // Masks the view-state and invalidate-all bits. A lone invalidateAll leaves flags 0x2, and 0x2
    // & 0x3 = 2, so a full bind runs even though the state has not changed.
    long viewStateDirty = dirtyFlags & 0x3L;
    int tintColor;
    String progressText;
    int premiumBadgeVisibility;
    int loadedVisibility;
    int placeholderRes;
    int badgeVisibility;
    int newBadgeVisibility;
    int contentVisibility;
    if ((viewStateDirty != 0L) && (viewState != null))
    {
      // The tint and the premium badge visibility need a Context, taken from the root view.
      tintColor = viewState.getTintColor(getRoot().getContext());
      progressText = viewState.getProgressText();
      premiumBadgeVisibility = viewState.getPremiumBadgeVisibility(getRoot().getContext());
      loadedVisibility = viewState.getLoadedVisibility();
      placeholderRes = viewState.getPlaceholderRes();
      badgeVisibility = viewState.getBadgeVisibility();
      newBadgeVisibility = viewState.getNewBadgeVisibility();
      contentVisibility = viewState.getSelectedVisibility();
    }
    else
    {
      // Used for a clean or null state; 0 equals View.VISIBLE, so a dirty null state shows every
      // badge with no tint and null text.
      tintColor = 0;
      progressText = null;
      premiumBadgeVisibility = 0;
      loadedVisibility = 0;
      contentVisibility = 0;
      placeholderRes = 0;
      badgeVisibility = 0;
      newBadgeVisibility = 0;
    }
    if (viewStateDirty != 0L)
    {
      this.contentFrame.setVisibility(contentVisibility);
      // mboundView1 is a plain View whose only bound property is its visibility.
      this.mboundView1.setVisibility(newBadgeVisibility);
      this.mboundView2.setVisibility(loadedVisibility);
      // One tint colour is shared by the placeholder image and the progress bar's indeterminate
      // drawable.
      ImageViewKt.setImageTint(this.mboundView2, tintColor);
      ImageViewKt.setImageResourceIfNonZero(this.mboundView2, placeholderRes);
      this.mboundView3.setVisibility(badgeVisibility);
      ProgressBarKt.setIndeterminateTint(this.mboundView4, tintColor);
      TextViewBindingAdapter.setText(this.mboundView5, progressText);
      this.mboundView7.setVisibility(premiumBadgeVisibility);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // True from any setter or invalidateAll call until executeBindings resets the flags to 0.
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Assigning the invalidate-all bit is enough, because the 0x3 mask treats it like a
      // view-state change.
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewState is handled; a value of another type throws ClassCastException at the
        // cast, and other ids return false.
        if (BR.viewState == variableId) {
            setViewState((ImageBackgroundItemViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }
}
