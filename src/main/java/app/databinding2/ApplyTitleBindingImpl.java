/*
 * Finds the title row's views in an inflated hierarchy and passes them to ApplyTitleBinding. It
 * also keeps the dirty flag that the data binding runtime polls. The layout binds no expressions,
 * so construction marks the binding dirty and requests a rebind, and the first pass only clears
 * the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.editor.res.EditorIdRes;

public class ApplyTitleBindingImpl extends ApplyTitleBinding {
  public static final IncludedLayouts sIncludes =
      null;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps view IDs to slots in the array that mapBindings fills. Slot 0 is not listed here, so it
    // is found through its binding tag instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(EditorIdRes.imgBack, 1);
    sViewsWithIds.put(EditorIdRes.tvTitle, 2);
    sViewsWithIds.put(EditorIdRes.holderApply, 3);
  }

  /**
   * Starts fully dirty. The constructor's invalidateAll() sets the flags to 1.
   */
  public long mDirtyFlags = -1L;

  public ApplyTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four slots: 0 for the tagged container and 1 to 3 for the IDs above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ApplyTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[3]
        , (AppCompatImageView) bindings[1]
        , (RelativeLayout) bindings[0]
        , (AppCompatTextView) bindings[2]
        );
    // Clears the binding tag on the one view found by tag, which frees that tag for other use.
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
