/*
 * Takes the outline panel's views from the array that mapBindings fills and passes them to
 * OutlinePanelBinding. With no variables and no expressions, the dirty mask only records whether a
 * pass is pending, and executeBindings writes nothing to the views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.editor.res.EditorIdRes;

import net.branera.segmentationuilib.views.outline.view.OutlineEditView;
import net.branera.segmentationuilib.views.outline.view.OutlineMainView;

public class OutlinePanelBindingImpl extends OutlinePanelBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The main and edit views are found by id and go to slots 1 and 2; slot 0 is the root, which
    // is the container.
    sViewsWithIds.put(EditorIdRes.outlineMainView, 1);
    sViewsWithIds.put(EditorIdRes.outlineEditView, 2);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  public OutlinePanelBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 3 is the array length: root plus the two id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public OutlinePanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (OutlineEditView) bindings[2]
        , (OutlineMainView) bindings[1]
        , (FrameLayout) bindings[0]
        );
    // Only the root container needs its tag reset, since it is the one view tagged for lookup.
    this.container.setTag(null);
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
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag here; it just keeps hasPendingBindings true until the next pass
        // clears it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the mask is the whole pass, and afterwards hasPendingBindings returns false.
      mDirtyFlags = 0L;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
