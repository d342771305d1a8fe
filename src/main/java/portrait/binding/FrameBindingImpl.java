/*
 * Binds a layout whose only mapped view is a root FrameLayout and that declares no variables, so a
 * binding pass merely clears the dirty flag.
 */
package portrait.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FrameBindingImpl extends FrameBindingBase {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sLeftIncludedLayouts = null;

  @Nullable
  public static final SparseIntArray sRightViewsWithIds = null;

  public long mDirtyFlags = -1L;

  public FrameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a one-slot array; with no included layouts and no id map, slot 0 holds the
    // tagged root FrameLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1 , sLeftIncludedLayouts, sRightViewsWithIds));
  }
  public FrameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        );
    this.frameLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the single flag here; any nonzero value makes hasPendingBindings report true
        // until executeBindings resets it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected with false and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
