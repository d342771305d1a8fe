/*
 * Binds a NoneBackgroundItemViewState to a card item by showing or hiding its right-hand frame
 * according to the item's selected visibility. setItem stores the item, sets dirty bit 0x1 and
 * requests a rebind. executeBindings snapshots and clears the flags under the lock. When bit 0x1
 * or 0x2 is set, it reads getSelectedVisibility() and applies it to containerRight. The other
 * views are found and exposed but not updated here.
 */
package app.databinding2;

import app.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.background3.BackgroundItemViewState;
import app.background3.NoneBackgroundItemViewState;
import app.editor.res.Attrs;
import app.editor.res.EditorIdRes;

public class ItemContainerBindingImpl extends ItemContainerBinding {
  public static final IncludedLayouts sIncludes =
      null;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 2 and 3 are found by view ID and slots 0 and 1 come from binding tags, which is why
    // only containerCard and containerRight have their tags cleared.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(EditorIdRes.containerItem, 2);
    sViewsWithIds.put(EditorIdRes.imageViewPreview, 3);
  }

  /**
   * All bits stay set until the constructor's invalidateAll() narrows them to 0x2.
   */
  public long mDirtyFlags = -1L;

  public ItemContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four slots: card, right frame, content frame and preview image.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ItemContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[0]
        , (FrameLayout) bindings[2]
        , (FrameLayout) bindings[1]
        , (AppCompatImageView) bindings[3]
        );
    this.containerCard.setTag(null);
    this.containerRight.setTag(null);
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
    // Read into a local once, so the whole pass uses one item even if setItem runs meanwhile.
    BackgroundItemViewState item = this.item;

    int itemSelectedVisibility = 0;
    // Bit 0x1 comes from setItem and bit 0x2 from invalidateAll(), and either one rebinds. A null item leaves
    // visibility at 0.
    if ((dirtyFlags & 0x3L) != 0) {
        if (item != null) {
          // read item.selectedVisibility
          itemSelectedVisibility = item.getSelectedVisibility();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Example: an item that reports 8 (View.GONE) hides the frame. A null item passes 0
      // (View.VISIBLE) and shows it.
      this.containerRight.setVisibility(itemSelectedVisibility);
    }
  }

  @Override
  public void setItem(NoneBackgroundItemViewState item) {
    this.item = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(Attrs.item);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only BR.item and casts the value; any other id returns false.
        if (BR.item == variableId) {
            setItem((NoneBackgroundItemViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
