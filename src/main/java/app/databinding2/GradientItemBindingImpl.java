/*
 * Binds one OutlineColorItemViewState to a swatch view. setGradient stores the state, sets dirty
 * bit 0x1 and requests a rebind. executeBindings asks the state for a background drawable built
 * with the root's context and sets it on viewGradient. The constructor's invalidateAll() sets bit
 * 0x2, so one pass runs before any gradient is set, and with a null gradient that pass sets a null
 * background.
 */
package app.databinding2;

import app.BR;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.editor.res.Attrs;
import androidx.databinding.adapters.ViewBindingAdapter;
import ui.outline.OutlineColorItemViewState;

public class GradientItemBindingImpl extends GradientItemBinding {
  public static final IncludedLayouts sIncludes =
      null;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Both slots come from binding tags; no view is found by ID.
    sViewsWithIds = null;
  }

  /**
   * All bits stay set until the constructor's invalidateAll() narrows them to 0x2.
   */
  public long mDirtyFlags = -1L;

  public GradientItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Slot 0 is the frame container and slot 1 is the gradient view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public GradientItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (FrameLayout) bindings[0]
        );
    this.viewGradient.setTag(null);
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
    long dirtyFlags = 0;
    // Snapshots and clears the flags under the lock. A setGradient during the pass is either in
    // the snapshot or leaves bit 0x1 set for the next pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OutlineColorItemViewState gradient = this.gradient;

    GradientDrawable gradientCreateBackgroundS2c = null;
    if ((dirtyFlags & 0x3L) != 0) {
        if (gradient != null) {
          // read getRoot().getContext()
          Context gradientS2c = getRoot().getContext();
          // read gradient.createBackground(getRoot().getContext())
          gradientCreateBackgroundS2c = gradient.createBackground(gradientS2c);
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindingAdapter.setBackground(this.viewGradient, gradientCreateBackgroundS2c);
    }
  }

  @Override
  public void setGradient(OutlineColorItemViewState gradient) {
    this.gradient = gradient;
    synchronized(this) {
      // ORs rather than assigns, which keeps a pending bit 0x2 from invalidateAll(): flags of 2
      // become 3.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.gradient);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.gradient is accepted; any other id returns false.
        if (BR.gradient == variableId) {
            setGradient((OutlineColorItemViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
