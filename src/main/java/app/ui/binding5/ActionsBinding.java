/*
 * Binds a layout made of a LinearLayout in slot 0 and four action rows found by view id, handing
 * the rows to LinearLayoutsBinding. There are no binding variables, so setVariable() refuses every
 * id, executeBindings() only clears the dirty flags, and invalidateAll() schedules that otherwise
 * empty pass.
 */
package app.ui.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.photo2.PhotoEditorViewIds;

public class ActionsBinding extends LinearLayoutsBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the array filled by mapBindings(); slot 0 is not in this
    // table and holds layoutActions.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(PhotoEditorViewIds.layoutActionCrop, 1);
    sViewsWithIds.put(PhotoEditorViewIds.layoutActionTransform, 2);
    sViewsWithIds.put(PhotoEditorViewIds.layoutActionRotate, 3);
    sViewsWithIds.put(PhotoEditorViewIds.layoutActionFlip, 4);
  }

  /**
   * Starts with every bit set, so hasPendingBindings() reports true until the first
   * executeBindings() zeroes it.
   */
  public long mDirtyFlags = -1L;

  public ActionsBinding(DataBindingComponent bindingComponent, View root) {
    // Five slots: slot 0 plus the four ids registered in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ActionsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The super constructor lists crop, flip, rotate, transform in that order, so the slots go in
    // as 1, 4, 3, 2 to match the id table.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[2]
        );
    this.layoutActions = (LinearLayout) bindings[0];
    this.layoutActions.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public final LinearLayout layoutActions;

  @Override
  public void executeBindings() {
    synchronized (this) {
        mDirtyFlags = 0L;
    }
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
