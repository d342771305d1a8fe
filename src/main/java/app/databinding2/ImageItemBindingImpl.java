/*
 * Renders one ShapeSpiralItemViewState into an item card. The constructor takes eleven views from
 * the array that mapBindings fills. setItem or setVariable stores the item and sets bit 0x1, and
 * executeBindings later reads every display value from the item in one go and writes them to the
 * views. Bit 0x2, set by the constructor through invalidateAll, forces the same pass without a new
 * item; in that case all values fall back to zero or null.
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

import app.editor.res.Attrs;
import app.editor.res.EditorIdRes;
import app.spiral.ShapeSpiralItemViewState;
import app.ui.view.ImageViewKt;
import app.ui.view.ProgressBarKt;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ImageItemBindingImpl extends ImageItemBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * The three id-only views go to slots 8, 9 and 10; slots 0 to 7 hold the root and the views that
   * carry expressions.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(EditorIdRes.cardViewRoot, 8);
    sViewsWithIds.put(EditorIdRes.containerItem, 9);
    sViewsWithIds.put(EditorIdRes.imageViewPreview, 10);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  // views
  public final RelativeLayout mboundView0;
  public final View mboundView1;
  public final AppCompatImageView mboundView2;
  public final RelativeLayout mboundView3;
  public final ProgressBar mboundView4;
  public final AppCompatTextView mboundView5;
  public final LinearLayout mboundView7;

  public ImageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 11 is the array length, indices 0 through 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public ImageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[8]
        , (FrameLayout) bindings[9]
        , (FrameLayout) bindings[6]
        , (AppCompatImageView) bindings[10]
        );
    // The preview container at slot 6 carries an expression, so like the other bound views its tag
    // is cleared once its reference is kept.
    this.previewContainer.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (View) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (AppCompatImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (RelativeLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (ProgressBar) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (AppCompatTextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView7 = (LinearLayout) bindings[7];
    this.mboundView7.setTag(null);
    setRootTag(root);
    // Sets the mask to 0x2 so the first pass writes every view even before an item arrives.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setItem(ShapeSpiralItemViewState Item) {
    this.mItem = Item;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Listeners hear of the item property first, then requestRebind schedules executeBindings
    // rather than updating the views now.
    notifyPropertyChanged(Attrs.item);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear happen under one lock, so an item set during the pass sets its bit
      // again and gets another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ShapeSpiralItemViewState item = mItem;
    // Either bit makes the pass write: 0x1 for a new item, 0x2 for a full refresh.
    long itemFlags = dirtyFlags & 0x3L;
    String itemPercentText;
    int itemPremiumBadgeVisibility;
    int itemLoadingVisibility;
    int itemConfigSize;
    int itemProgressVisibility;
    int itemNewBadgeVisibility;
    int itemImageTint;
    int itemVisibilityOfSelection;
    // Getters run only when something is dirty and the item exists; the premium badge getter also
    // needs the Context of the root view.
    if (itemFlags != 0 && item != null) {
      itemPercentText = item.getPercentText();
      itemPremiumBadgeVisibility = item.getPremiumBadgeVisibility(getRoot().getContext());
      itemLoadingVisibility = item.getLoadingVisibility();
      itemConfigSize = item.getConfigSize();
      itemProgressVisibility = item.getProgressVisibility();
      itemNewBadgeVisibility = item.getNewBadgeVisibility();
      itemImageTint = item.getImageTint();
      itemVisibilityOfSelection = item.getVisibilityOfSelection();
    } else {
      // Fallback for a null item. Zero is View.VISIBLE, so after invalidateAll with no item every
      // view is shown, tint 0 is passed on and the text is set to null.
      itemPremiumBadgeVisibility = 0;
      itemPercentText = null;
      itemLoadingVisibility = 0;
      itemConfigSize = 0;
      itemVisibilityOfSelection = 0;
      itemProgressVisibility = 0;
      itemNewBadgeVisibility = 0;
      itemImageTint = 0;
    }
    // Every view is written on any dirty pass, not only those whose value changed.
    if (itemFlags != 0) {
      this.previewContainer.setVisibility(itemVisibilityOfSelection);
      this.mboundView1.setVisibility(itemNewBadgeVisibility);
      this.mboundView2.setVisibility(itemLoadingVisibility);
      ImageViewKt.setImageTint(this.mboundView2, itemImageTint);
      ImageViewKt.setImageResourceIfNonZero(this.mboundView2, itemConfigSize);
      this.mboundView3.setVisibility(itemProgressVisibility);
      // The same tint value colours both the image and the progress bar's indeterminate indicator.
      ProgressBarKt.setIndeterminateTint(this.mboundView4, itemImageTint);
      TextViewBindingAdapter.setText(this.mboundView5, itemPercentText);
      this.mboundView7.setVisibility(itemPremiumBadgeVisibility);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the mask with 0x2; a pending 0x1 is dropped, which is harmless because 0x2 runs
        // the same writes.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the item id is handled; other ids return false, and a value of another type makes
        // the cast throw.
        if (BR.item == variableId) {
            setItem((ShapeSpiralItemViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }
}
