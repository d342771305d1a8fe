/*
 * Takes the outline selection panel's five views from the array that mapBindings fills and hands
 * them to OutlineSelectionBinding. Nothing is bound: the dirty mask only marks a pending pass,
 * invalidateAll sets it and requests a rebind, and executeBindings just clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.editor.res.EditorIdRes;

import net.branera.segmentationuilib.views.outline.OutlineColorSelectionView;
import net.branera.segmentationuilib.views.outline.view.dash.OutlineDashSelectionView;
import net.branera.segmentationuilib.views.outline.view.shape.OutlineShapeSelectionView;
import net.branera.segmentationuilib.views.outline.view.text.OutlineTextSelectionView;

public class OutlineSelectionBindingImpl extends OutlineSelectionBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The four pickers are found by id into slots 1 to 4; the root container is slot 0.
    sViewsWithIds.put(EditorIdRes.outlineColorSelectionView, 1);
    sViewsWithIds.put(EditorIdRes.outlineDashSelectionView, 2);
    sViewsWithIds.put(EditorIdRes.outlineShapeSelectionView, 3);
    sViewsWithIds.put(EditorIdRes.outlineTextSelectionView, 4);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  public OutlineSelectionBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 5 is the array length: root plus the four pickers.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public OutlineSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base constructor wants the container last, so slot 0 is passed after slots 1 to 4.
    super(bindingComponent, root, 0
        , (OutlineColorSelectionView) bindings[1]
        , (OutlineDashSelectionView) bindings[2]
        , (OutlineShapeSelectionView) bindings[3]
        , (OutlineTextSelectionView) bindings[4]
        , (FrameLayout) bindings[0]
        );
    // Only the root container was tagged for lookup, so only its tag is cleared.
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
        // A single bit marks the pending pass; the starting all-ones value already counted as
        // pending before this.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No view is written, and after clearing the mask hasPendingBindings returns false.
      mDirtyFlags = 0L;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }
}
