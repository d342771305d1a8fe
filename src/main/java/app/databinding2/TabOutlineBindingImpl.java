/*
 * Finds the outline tab panel's four views and hands them to TabOutlineBinding. No expressions are
 * bound, so invalidateAll() sets the flag to 1 and requests a rebind, and executeBindings only
 * clears it back to 0.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import net.branera.segmentationuilib.views.outline.view.OutlineDrawControllerView;

import app.editor.res.EditorIdRes;

public class TabOutlineBindingImpl extends TabOutlineBinding {
  public static final IncludedLayouts sIncludes =
      null;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 3 are found by view ID. Slot 0, the container, comes from its binding tag, which
    // is cleared in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(EditorIdRes.tabLayoutOutline, 1);
    sViewsWithIds.put(EditorIdRes.viewDivider, 2);
    sViewsWithIds.put(EditorIdRes.outlineDrawControllerView, 3);
  }

  /**
   * Starts with every bit set, so hasPendingBindings() reports pending work from construction until a pass clears
   * it.
   */
  public long mDirtyFlags = -1L;

  public TabOutlineBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four slots: container, tab bar, divider and draw controller view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public TabOutlineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (OutlineDrawControllerView) bindings[3]
        , (RelativeLayout) bindings[0]
        , (TabLayout) bindings[1]
        , (View) bindings[2]
        );
    this.container.setTag(null);
    setRootTag(root);
    // Called last, after the views and the root tag are set, so the scheduled pass sees a complete
    // binding.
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
