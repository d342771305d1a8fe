/*
 * Binds the segmentation controller layout and builds its tab bar from the settings. The
 * constructor maps the root and six views into slots, hands the six to the base class and marks
 * everything dirty. setSettings, reached directly or through setVariable, stores the value and
 * flags bit 0x1. The rebind this requests runs executeBindings, which takes and clears the flags,
 * then rebuilds the tabs. The dirty flags are the shared state, guarded by locking on the binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import app.BR;
import app.editor.res.Attrs;
import app.editor.res.EditorIdRes;
import app.editor.res.SegmentationFragmentInitialViewState;
import app.editor.res.SegmentationTabsKt;

import net.branera.segmentationuilib.views.background.selection.ImageBackgroundSelectionView;
import net.branera.segmentationuilib.views.blur.ImageBlurControllerView;
import net.branera.segmentationuilib.views.motion.ImageMotionControllerView;
import net.branera.segmentationuilib.views.outline.view.OutlineEditView;
import net.branera.segmentationuilib.views.spiral.selection.ImageSpiralSelectionView;

/**
 * Binding of view_segmentation_controller: the four controller views and the tab bar, whose tabs
 * are built from the settings variable.
 */
public class EditorBindingImpl
  extends EditorBinding
{
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;
  /**
   * Dirty bits: 0x1 settings, 0x2 invalidate all.
   */
  public long mDirtyFlags = -1L;
  /**
   * The root, kept here because the base class only takes the six controller views.
   */
  public final RelativeLayout mboundView0;

  static
  {
    // Slot 0 is the root, found by its layout tag; the other views are found by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(EditorIdRes.spiralSelectionView, 1);
    sViewsWithIds.put(EditorIdRes.backgroundSelectionView, 2);
    sViewsWithIds.put(EditorIdRes.motionControllerView, 3);
    sViewsWithIds.put(EditorIdRes.blurControllerView, 4);
    sViewsWithIds.put(EditorIdRes.tabLayoutSegmentation, 5);
    sViewsWithIds.put(EditorIdRes.outlineEditView, 6);
  }

  public EditorBindingImpl(DataBindingComponent bindingComponent, View root)
  {
    // Seven slots: the root at 0 and the six mapped ids at 1 to 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public EditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The 0 is the count of observed local fields; each cast follows its slot number, not the
    // argument order, so the spiral view (slot 1) is passed fourth.
    super(bindingComponent, root, 0, (ImageBackgroundSelectionView)bindings[2], (ImageBlurControllerView)bindings[4], (ImageMotionControllerView)bindings[3], (ImageSpiralSelectionView)bindings[1], (TabLayout)bindings[5], (OutlineEditView)bindings[6]);
    this.mboundView0 = ((RelativeLayout)bindings[0]);
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 with 0x2; with settings still null, the first pass only clears the
    // flags.
    invalidateAll();
  }

  @Override
  public void setSettings(SegmentationFragmentInitialViewState settings)
  {
    this.mSettings = settings;
    // Only the flag update is locked; mSettings is written before it, so a pass that takes this
    // bit sees the new value.
    synchronized (this)
    {
      this.mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(Attrs.settings);
    super.requestRebind();
  }

  @Override
  public void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      // Zeroing under the lock means a setSettings arriving mid-pass sets a fresh bit and gets
      // another pass instead of being lost.
      this.mDirtyFlags = 0L;
    }
    SegmentationFragmentInitialViewState settings = this.mSettings;
    // The tabs are built once per settings value: setupTabs adds a tab for every supported type.
    if ((dirtyFlags & 0x3L) != 0L && settings != null)
    {
      // Without the clear, each later settings change would append another full set of tabs.
      this.tabLayout.removeAllTabs();
      SegmentationTabsKt.setupTabs(this.tabLayout, settings);
    }
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      return this.mDirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Assigning drops a pending 0x1, but the 0x3 mask still rebuilds from the current settings.
      this.mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    if (BR.settings == variableId) {
      setSettings((SegmentationFragmentInitialViewState) variable);
      return true;
    }
    // Any other id is declined, leaving the variable unset.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // No local fields are observed, so no field change ever triggers a rebind.
    return false;
  }
}
