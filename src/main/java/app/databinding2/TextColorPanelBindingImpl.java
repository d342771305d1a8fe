/*
 * Takes the text colour panel's root container and two lists from the array that mapBindings
 * fills. With nothing bound, the dirty mask only marks a pending pass: invalidateAll sets 0x1 and
 * requests a rebind, and executeBindings clears it without touching a view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.res.EditorIdRes;

public class TextColorPanelBindingImpl extends TextColorPanelBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The two lists are found by id into slots 1 and 2; slot 0 is the root container.
    sViewsWithIds.put(EditorIdRes.textColorRecyclerView, 1);
    sViewsWithIds.put(EditorIdRes.textRecyclerView, 2);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  public TextColorPanelBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 3 is the array length: root plus two lists.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public TextColorPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (RecyclerView) bindings[1]
        , (RecyclerView) bindings[2]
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
  public void executeBindings() {
    synchronized(this) {
      // After clearing the mask, hasPendingBindings returns false.
      mDirtyFlags = 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit suffices, since a pass has nothing to choose between.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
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
