/*
 * Finds the title bar's four views and hands them to TitleBarBinding. With no bound expressions,
 * the dirty flag only records that a pass is due. invalidateAll() sets it to 1 and requests a
 * rebind, and executeBindings resets it to 0.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.editor.res.EditorIdRes;

public class TitleBarBindingImpl extends TitleBarBinding {
  public static final IncludedLayouts sIncludes =
      null;

  public static final SparseIntArray sViewsWithIds;

  static {
    // IDs fill slots 1 to 3. Slot 0, the container, is found by its binding tag, and that tag is
    // cleared in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(EditorIdRes.imgCancel, 1);
    sViewsWithIds.put(EditorIdRes.tvTitle, 2);
    sViewsWithIds.put(EditorIdRes.imgApply, 3);
  }

  /**
   * Starts fully dirty. The invalidateAll() call in the constructor narrows the flags to 1.
   */
  public long mDirtyFlags = -1L;

  public TitleBarBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public TitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[3]
        , (AppCompatImageView) bindings[1]
        , (FrameLayout) bindings[0]
        , (AppCompatTextView) bindings[2]
        );
    this.container.setTag(null);
    // Stores this binding as the root view's tag so it can later be looked up from the root.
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
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
