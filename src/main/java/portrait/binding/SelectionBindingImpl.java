/*
 * Binds a PortraitControllerInitialViewState to a tab layout. setModel stores the model and raises
 * bit 0x1, and invalidateAll sets 0x2. Whenever either bit is set, the binding pass passes the
 * current model to PortraitTabLayoutKt.setupTabs. The two selection views come from the id map and
 * get no binding.
 */
package portrait.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import portrait.BR;
import portrait.IdRes;
import portrait.PortraitControllerInitialViewState;
import portrait.PortraitTabLayoutKt;

public class SelectionBindingImpl extends SelectionBindingBase {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sLeftIncludedLayouts = null;

  @Nullable
  public static final SparseIntArray sRightViewsWithIds = new SparseIntArray();
  static {
    // Id-mapped views fill slots 2 and 3; the constructor casts slot 3 to the color view and slot
    // 2 to the image portrait view, so the order must stay in step.
    sRightViewsWithIds.put(IdRes.imagePortraitSelectionView, 2);
    sRightViewsWithIds.put(IdRes.colorSelectionView, 3);
  }

  @NonNull
  public final android.widget.RelativeLayout mboundView0;

  public long mDirtyFlags = -1L;

  public SelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4 , sLeftIncludedLayouts, sRightViewsWithIds));
  }
  public SelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (net.branera.portraitlib.view.portrait.selection.color.ColorSelectionView) bindings[3]
        , (net.branera.portraitlib.view.portrait.selection.portrait.ImagePortraitSelectionView) bindings[2]
        , (com.google.android.material.tabs.TabLayout) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The tab layout is found by tag at slot 1, so its tag is cleared like the root's.
    this.tabLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public void setModel(@Nullable PortraitControllerInitialViewState Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot and reset together under the lock, so a concurrent setModel is not lost.
      mDirtyFlags = 0;
    }
    PortraitControllerInitialViewState model = mModel;

    if ((dirtyFlags & 0x3L) != 0) {

        // setupTabs also runs with a null model, whether no setModel call was made or
        // setModel(null) was called; handling null is left to it.
        PortraitTabLayoutKt.setupTabs(this.tabLayout, model);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.model == variableId) {
            setModel((PortraitControllerInitialViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
