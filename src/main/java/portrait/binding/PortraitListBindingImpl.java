/*
 * Binds a list layout made of a root LinearLayout and a RecyclerView. It accepts a
 * PortraitLayoutState through setVariable, but no view reads it during a binding pass.
 */
package portrait.binding;

import app.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import portrait.IdRes;
import app.portrait3.PortraitLayoutState;

public class PortraitListBindingImpl extends PortraitListBindingBase {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sLeftIncludedLayouts = null;

  @Nullable
  public static final SparseIntArray sRightViewsWithIds = new SparseIntArray();
  static {
    // portraitRecyclerView is placed in slot 1, which the constructor hands to the base as
    // recyclerView; slot 0 is the tagged root.
    sRightViewsWithIds.put(IdRes.portraitRecyclerView, 1);
  }

  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public long mDirtyFlags = -1L;

  public PortraitListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2 , sLeftIncludedLayouts, sRightViewsWithIds));
  }
  public PortraitListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
        mDirtyFlags = 0x2L;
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
  public void setModel(@Nullable PortraitLayoutState Model) {
    // Only stores the reference: no dirty bit is set, no rebind is requested, and executeBindings
    // reads nothing from it.
    this.mModel = Model;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR here is imported from app rather than portrait, so the id compared is app.BR.model.
        if (BR.model == variableId) {
            setModel((PortraitLayoutState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
