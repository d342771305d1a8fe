/*
 * Drives a title view and its container. setItem or setVariable sets bit 0x1 and requests a
 * rebind, and invalidateAll sets 0x2. On either bit, executeBindings sets the container's alpha to
 * zero and passes null both as the title's text and to TitleBindingAdapter.bind. The item is not
 * stored, so every pass writes the same values whatever item was given.
 */
package app.databinding2;

import app.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.editor.res.Attrs;

import androidx.databinding.adapters.TextViewBindingAdapter;

import text.outline.PreviewItem;

import titleview.TitleBindingAdapter;

public class TitleViewBindingImpl extends TitleViewBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Null because neither view is found by id alone; both are reached by their binding tags.
    sViewsWithIds = null;
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  public TitleViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 2 is the array length: the container at 0 and the title at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public TitleViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[0]
        , (AppCompatTextView) bindings[1]
        );
    this.container.setTag(null);
    // Both views were tagged for lookup, so both tags are cleared once the references are kept.
    this.titleView.setTag(null);
    setRootTag(root);
    // Sets the mask to 0x2 so the first pass hides the container and clears the title before any
    // item is set.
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

  // only marks the bindings dirty, the item itself is not stored
  @Override
  public void setItem(PreviewItem Item) {
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(Attrs.item);
    // Listeners hear of the item property first, then requestRebind defers the write to
    // executeBindings.
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and clearing the mask in one locked step means a setItem call during the pass gets
      // its own later pass.
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // View.setAlpha exists from API level 11, so on older platforms the container's alpha is
      // left as it was.
      if (getBuildSdkInt() >= 11) {
        // Alpha 0 makes the container fully transparent while it still takes part in layout.
        this.container.setAlpha(0.0F);
      }
      TextViewBindingAdapter.setText(this.titleView, null);
      TitleBindingAdapter.bind(this.titleView, null);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the mask; both 0x1 and 0x2 lead to the same writes, so a dropped 0x1 changes
        // nothing.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            // Only the item id is handled; other ids return false, and a value that is not a
            // PreviewItem makes the cast throw even though setItem ignores it.
            setItem((PreviewItem) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
