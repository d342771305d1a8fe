/*
 * Binds a CustomBackgroundItemViewState onto a card item in two steps. setViewState or
 * invalidateAll raises a dirty bit under the object lock and requests a rebind. executeBindings
 * later takes and clears the bits, reads every display value from the state, and pushes them into
 * the views. hasPendingBindings reports whether any bit is still waiting for that pass.
 */
package app.databinding2;

import app.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.background3.CustomBackgroundItemViewState;
import app.editor.res.Attrs;
import app.editor.res.EditorIdRes;
import app.ui.view.ImageViewKt;
import app.ui.view.ProgressBarKt;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class CardItemBindingImpl
  extends CardItemBinding
{
  /**
   * No included layouts, so mapBindings fills slots only from views tagged in this layout or
   * listed in sViewsWithIds.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags = -1L;
  public final AppCompatImageView mboundView1;
  public final RelativeLayout mboundView2;
  public final ProgressBar mboundView3;
  public final AppCompatTextView mboundView4;
  
  /**
   * Maps view ids to slots of the bindings array. containerItem lands in slot 6 and
   * imageViewPreview in slot 7, and the constructor casts those slots to containerFrame and
   * previewImage.
   */
  static
  {
    SparseIntArray viewsWithIds = new SparseIntArray();
    sViewsWithIds = viewsWithIds;
    viewsWithIds.put(EditorIdRes.containerItem, 6);
    sViewsWithIds.put(EditorIdRes.imageViewPreview, 7);
  }
  
  public CardItemBindingImpl(DataBindingComponent bindingComponent, View root)
  {
    // Eight slots: the tagged views 0 to 5 plus the two id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  
  public CardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0, (CardView)bindings[0], (FrameLayout)bindings[6], (FrameLayout)bindings[5], (AppCompatImageView)bindings[7]);
    // Clears the layout tags mapBindings used to find each bound view.
    this.cardView.setTag(null);
    this.contentFrame.setTag(null);
    this.mboundView1 = ((AppCompatImageView)bindings[1]);
    this.mboundView1.setTag(null);
    this.mboundView2 = ((RelativeLayout)bindings[2]);
    this.mboundView2.setTag(null);
    this.mboundView3 = ((ProgressBar)bindings[3]);
    this.mboundView3.setTag(null);
    this.mboundView4 = ((AppCompatTextView)bindings[4]);
    this.mboundView4.setTag(null);
    // Tags the root so this binding can be looked up from its view.
    setRootTag(root);
    // Replaces the initial -1 flags with the invalidate-all bit and schedules the first full bind.
    invalidateAll();
  }
  
  @Override
  public void setViewState(CustomBackgroundItemViewState viewState)
  {
    // The state is stored before the dirty bit is raised, so the bind that the bit triggers reads
    // the new value.
    this.mViewState = viewState;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(Attrs.viewState);
    // requestRebind schedules executeBindings instead of running it, so several setter calls
    // before the next pass collapse into one bind.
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
    CustomBackgroundItemViewState viewState = this.mViewState;
    // Masks the view-state and invalidate-all bits. After setViewState alone the flags are 0x1,
    // and 0x1 & 0x3 = 1, so the views update; with flags 0 nothing is touched.
    long viewStateDirty = dirtyFlags & 0x3L;
    int tintColor;
    int badgeVisibility;
    String progressText;
    int loadedVisibility;
    int placeholderRes;
    int contentVisibility;
    if ((viewStateDirty != 0L) && (viewState != null))
    {
      tintColor = viewState.getTintColor(getRoot().getContext());
      badgeVisibility = viewState.getBadgeVisibility();
      progressText = viewState.getProgressText();
      loadedVisibility = viewState.getLoadedVisibility();
      placeholderRes = viewState.getPlaceholderRes();
      contentVisibility = viewState.getSelectedVisibility();
    }
    else
    {
      // Also used when the state is dirty but null: 0 equals View.VISIBLE, so every view is shown,
      // the tint is 0, and the progress text is null.
      tintColor = 0;
      progressText = null;
      badgeVisibility = 0;
      loadedVisibility = 0;
      contentVisibility = 0;
      placeholderRes = 0;
    }
    if (viewStateDirty != 0L)
    {
      this.contentFrame.setVisibility(contentVisibility);
      this.mboundView1.setVisibility(loadedVisibility);
      // The same tint colour goes to the placeholder image and to the progress bar's indeterminate
      // drawable.
      ImageViewKt.setImageTint(this.mboundView1, tintColor);
      ImageViewKt.setImageResourceIfNonZero(this.mboundView1, placeholderRes);
      this.mboundView2.setVisibility(badgeVisibility);
      ProgressBarKt.setIndeterminateTint(this.mboundView3, tintColor);
      TextViewBindingAdapter.setText(this.mboundView4, progressText);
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
      // Assigns instead of ORing: the invalidate-all bit alone is enough because the 0x3 mask in
      // executeBindings treats it like a view-state change.
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewState is handled, and a value of another type makes the cast throw
        // ClassCastException; any other id returns false.
        if (BR.viewState == variableId) {
            setViewState((CustomBackgroundItemViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never causes a rebind.
        return false;
    }
}
