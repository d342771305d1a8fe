/*
 * Binds a NoneSpiralItemViewState to a thumbnail card, where its only effect is the preview
 * container's visibility. The constructor takes four views from the array that mapBindings fills,
 * with the card itself as root. setItem or setVariable stores the item and sets bit 0x1.
 * executeBindings later takes and clears the mask and, on either bit, applies the item's selection
 * visibility.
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

import app.editor.res.Attrs;
import app.editor.res.EditorIdRes;
import app.spiral.NoneSpiralItemViewState;
import app.spiral.SpiralItemViewState;

public class ThumbnailItemBindingImpl extends ThumbnailItemBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The item container and preview image are id-only views going to slots 2 and 3; the root card
    // is slot 0 and the preview container slot 1.
    sViewsWithIds.put(EditorIdRes.containerItem, 2);
    sViewsWithIds.put(EditorIdRes.imageViewPreview, 3);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  public ThumbnailItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 4 is the array length, indices 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ThumbnailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[0]
        , (FrameLayout) bindings[2]
        , (FrameLayout) bindings[1]
        , (AppCompatImageView) bindings[3]
        );
    // The card is the root, so it and the bound preview container have their lookup tags cleared.
    this.cardView.setTag(null);
    this.previewContainer.setTag(null);
    setRootTag(root);
    // Sets the mask to 0x2 so the first pass sets the preview visibility even before an item
    // arrives.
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
  public void setItem(NoneSpiralItemViewState Item) {
    this.mItem = Item;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Listeners hear of the item property first, then requestRebind defers the view update to
    // executeBindings.
    notifyPropertyChanged(Attrs.item);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and clearing the mask in one locked step means an item set during the pass gets its
      // own later pass.
      mDirtyFlags = 0;
    }
    // This assignment compiles only because NoneSpiralItemViewState is a SpiralItemViewState. The getter
    // below comes from that type.
    SpiralItemViewState spiralItemViewState = mItem;
    // Either bit triggers the write. With mask 0x2 and no item, the value is 0 (View.VISIBLE), so
    // the preview container is shown.
    long itemFlags = dirtyFlags & 0x3L;
    // item != null ? item.getVisibilityOfSelection() : 0
    int spiralItemViewStateInt0 = itemFlags != 0 && spiralItemViewState != null ? spiralItemViewState.getVisibilityOfSelection() : 0;
    if (itemFlags != 0) {
      this.previewContainer.setVisibility(spiralItemViewStateInt0);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the mask, dropping a pending 0x1; the 0x2 bit still runs the same write.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            // Only the item id is handled; other ids return false, and a value of another type
            // makes the cast throw.
            setItem((NoneSpiralItemViewState) variable);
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
