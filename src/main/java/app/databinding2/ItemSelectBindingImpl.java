/*
 * Extends the selectable card item binding with a loading overlay made of an image, a layout, a
 * progress bar and a label, all found in the constructor. setItem sets dirty bit 0x1 and requests
 * a rebind, and the constructor's invalidateAll() sets bit 0x2. executeBindings snapshots and
 * clears the flags under the lock. If either bit is set, it writes a fixed set of values to the
 * right-hand frame and the overlay views, so every such pass gives the same view state.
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

import app.background3.RemoveBackgroundItemViewState;
import app.editor.res.Attrs;
import app.editor.res.EditorIdRes;
import app.ui.view.ImageViewKt;
import app.ui.view.ProgressBarKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemSelectBindingImpl extends ItemSelectBinding {
  public static final IncludedLayouts sIncludes =
      null;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 6 and 7 are found by view ID. Slots 0 to 5 come from binding tags, and the constructor
    // clears each of those tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(EditorIdRes.containerItem, 6);
    sViewsWithIds.put(EditorIdRes.imageViewPreview, 7);
  }

  public final AppCompatImageView imageViewLoading;

  public final RelativeLayout loadingLayout;

  public final ProgressBar progressLoading;

  public final AppCompatTextView tvLoading;

  /**
   * Starts with every bit set. invalidateAll() in the constructor narrows the flags to 2.
   */
  public long mDirtyFlags = -1L;

  public ItemSelectBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Eight slots: 0 card, 1 loading image, 2 loading layout, 3 progress bar, 4 label, 5 right
    // frame, 6 content frame and 7 preview.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public ItemSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[0]
        , (FrameLayout) bindings[6]
        , (FrameLayout) bindings[5]
        , (AppCompatImageView) bindings[7]
        );
    this.containerCard.setTag(null);
    this.containerRight.setTag(null);
    this.imageViewLoading = (AppCompatImageView) bindings[1];
    this.imageViewLoading.setTag(null);
    this.loadingLayout = (RelativeLayout) bindings[2];
    this.loadingLayout.setTag(null);
    this.progressLoading = (ProgressBar) bindings[3];
    this.progressLoading.setTag(null);
    this.tvLoading = (AppCompatTextView) bindings[4];
    this.tvLoading.setTag(null);
    setRootTag(root);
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
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Visibility 0 is View.VISIBLE, so the right frame, the loading image and the loading layout
      // are shown. The label text is set to null.
      this.containerRight.setVisibility(0);
      this.imageViewLoading.setVisibility(0);
      ImageViewKt.setImageTint(imageViewLoading, 0);
      ImageViewKt.setImageResourceIfNonZero(imageViewLoading, 0);
      this.loadingLayout.setVisibility(0);
      ProgressBarKt.setIndeterminateTint(progressLoading, 0);
      TextViewBindingAdapter.setText(this.tvLoading, null);
    }
  }

  @Override
  public void setItem(RemoveBackgroundItemViewState item) {
    synchronized(this) {
      // ORs in bit 0x1, so a pending 0x2 from invalidateAll() is kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(Attrs.item);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 requests the full pass in executeBindings() and overwrites any pending bits.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            setItem((RemoveBackgroundItemViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
