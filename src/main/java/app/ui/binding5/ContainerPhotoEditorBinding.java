/*
 * Binds a layout with a FrameLayout in slot 0, kept as containerLayout, and one found by the
 * containerPhotoEditor id, which becomes FrameLayoutBinding.frameLayout. There are no binding
 * variables, so setVariable() refuses every id and executeBindings() only resets the dirty flags
 * to 0.
 */
package app.ui.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.photo2.PhotoEditorViewIds;

public class ContainerPhotoEditorBinding extends FrameLayoutBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(PhotoEditorViewIds.containerPhotoEditor, 1);
  }

  /**
   * The flags start with every bit set, so pending work is reported even before invalidateAll() runs.
   */
  public long mDirtyFlags = -1L;

  public ContainerPhotoEditorBinding(DataBindingComponent bindingComponent, View root) {
    // Two slots: 0 for containerLayout and 1 for the single id registered above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public ContainerPhotoEditorBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]);
    this.containerLayout = (FrameLayout) bindings[0];
    this.containerLayout.setTag(null);
    setRootTag(root);
    // Sets the flags to 1 and schedules a pass, which for this class only zeroes them again.
    invalidateAll();
  }

  public final FrameLayout containerLayout;

  @Override
  public void executeBindings() {
    synchronized (this) {
        mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        // Any non-zero value counts as pending, including the initial -1 and the 1 set by
        // invalidateAll().
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 1L;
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
