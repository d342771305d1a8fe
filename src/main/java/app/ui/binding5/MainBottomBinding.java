/*
 * Binds the editor's bottom bar. setViewModel stores the state and sets bit 0x1, and the next
 * executeBindings rebuilds the tabs through loadPhotoEditorTabs only when that bit is set.
 * invalidateAll sets only 0x2, so a full invalidation on its own reaches no tab load.
 */
package app.ui.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.editor.MainBottomViewState;
import app.editor.PhotoEditorTabsKt;

import app.photo2.BR;
import app.photo2.PhotoEditorViewIds;

import com.google.android.material.tabs.TabLayout;

import net.branera.photoeditorlib.main.view.CropControllerView;

/**
 * The editor's bottom bar: the crop controller at index 1, the tab bar at index 2 and the root
 * at 0, so mapBindings allocates 3 slots. The tabs are built from the view model's tab list.
 */
public class MainBottomBinding extends CropBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // These slot numbers must match the indices the constructor casts: 1 to CropControllerView, 2
    // to TabLayout.
    sViewsWithIds.put(PhotoEditorViewIds.cropControllerView, 1);
    sViewsWithIds.put(PhotoEditorViewIds.tabLayoutPhotoEditor, 2);
  }

  public final LinearLayout mboundView0;

  /**
   * dirty bits: 0x1 view model, 0x2 full rebind.
   */
  public long mDirtyFlags = -1L;

  public MainBottomBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public MainBottomBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (CropControllerView) bindings[1]
        , (TabLayout) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // This sets 0x2, so the first pass clears the flags without loading any tabs.
    invalidateAll();
  }

  /**
   * Tabs are added for the view model's actions. A null view model adds nothing.
   */
  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Reading and clearing under the lock means a setViewModel during binding sets a fresh bit and
    // schedules another pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    MainBottomViewState viewModel = this.mViewModel;
    // After construction the flags are 2, and 2 & 1 is 0, so nothing loads; after setViewModel
    // they become 3, and the tabs load.
    if ((dirtyFlags & 0x1L) != 0L) {
      PhotoEditorTabsKt.loadPhotoEditorTabs(this.tabLayout, viewModel);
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
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void setViewModel(MainBottomViewState viewModel) {
      // The field is assigned before the bit is set, so the pass that sees the bit reads the new
      // model.
      this.mViewModel = viewModel;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(BR.viewModel);
      super.requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            // A value of another type fails this cast with ClassCastException.
            setViewModel((MainBottomViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
