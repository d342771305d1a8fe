/*
 * Finds the outline panel's six views in an inflated hierarchy and hands them to
 * OutlineAddBinding. No expressions are bound, so the dirty flag only tracks whether a pass has
 * run since the last invalidateAll(). Construction sets the flag to 1 and requests a rebind, and
 * executeBindings clears it, after which hasPendingBindings() returns false.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.res.EditorIdRes;

public class OutlineAddBindingImpl extends OutlineAddBinding {
  public static final IncludedLayouts sIncludes =
      null;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 5 are found by view ID. Slot 0, the holder, comes from its binding tag, which the
    // constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(EditorIdRes.holderAddOutline, 1);
    sViewsWithIds.put(EditorIdRes.imgAddOutline, 2);
    sViewsWithIds.put(EditorIdRes.tvAddOutline, 3);
    sViewsWithIds.put(EditorIdRes.viewDivider, 4);
    sViewsWithIds.put(EditorIdRes.recyclerViewOutline, 5);
  }

  /**
   * Starts with every bit set. The constructor's invalidateAll() reduces the flags to 1 before any pass runs.
   */
  public long mDirtyFlags = -1L;

  public OutlineAddBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Six slots in total, one for each exposed view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public OutlineAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , (AppCompatImageView) bindings[2]
        , (RecyclerView) bindings[5]
        , (RelativeLayout) bindings[0]
        , (AppCompatTextView) bindings[3]
        , (View) bindings[4]
        );
    this.holderOutline.setTag(null);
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
