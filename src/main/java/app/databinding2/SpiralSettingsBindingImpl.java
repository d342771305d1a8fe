/*
 * Binds a SpiralSettings value to the spiral settings panel. The constructor takes five views from
 * the array that mapBindings fills. setSettings or setVariable stores the value and sets bit 0x1,
 * and executeBindings later takes and clears the mask. On a full refresh (bit 0x2, set by the
 * constructor through invalidateAll) it loads each seek bar's thumb. On either bit it sets the
 * first seek bar's visibility from the settings.
 */
package app.databinding2;

import app.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.res.Attrs;
import app.editor.res.EditorDrawableRes;
import app.editor.res.EditorIdRes;

import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.content.res.AppCompatResources;

import events.SpiralSettings;

public class SpiralSettingsBindingImpl extends SpiralSettingsBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The tab strip and list are id-only views going to slots 3 and 4; slots 1 and 2 hold the two
    // seek bars and slot 0 the root.
    sViewsWithIds.put(EditorIdRes.spiralCategoriesTabLayout, 3);
    sViewsWithIds.put(EditorIdRes.spiralRecyclerView, 4);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  public final ConstraintLayout mboundView0;

  public SpiralSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 5 is the array length, indices 0 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public SpiralSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatSeekBar) bindings[1]
        , (TabLayout) bindings[3]
        , (RecyclerView) bindings[4]
        , (AppCompatSeekBar) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.seekBar.setTag(null);
    // Both seek bars and the root carry expressions or are the root, so their lookup tags are
    // cleared.
    this.secondSeekBar.setTag(null);
    setRootTag(root);
    // Sets the mask to 0x2 so the thumbs load on the first pass even with no settings.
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
  public void setSettings(SpiralSettings Settings) {
    this.mSettings = Settings;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Listeners hear of the settings property first, then requestRebind defers the view update to
    // executeBindings.
    notifyPropertyChanged(Attrs.settings);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and clearing the mask in one locked step means a setter that runs during the pass
      // gets its own later pass.
      mDirtyFlags = 0;
    }
    SpiralSettings settings = mSettings;
    // Either bit triggers the visibility write. After invalidateAll the mask is 0x2 and settings
    // is null, so visibility 0 (View.VISIBLE) is applied.
    long settingsFlags = 0x3L & dirtyFlags;
    // settings != null ? settings.getVisibility() : 0
    int settingsInt0 = settingsFlags != 0 && settings != null ? settings.getVisibility() : 0;
    // thumbs are only set on the first binding
    if ((dirtyFlags & 0x2L) != 0) {
      // The first bar gets the colour thumb drawable and the second the plain one; neither is
      // reloaded when only settings change.
      this.seekBar.setThumb(AppCompatResources.getDrawable(this.seekBar.getContext(), EditorDrawableRes.ic_thumb_drawable_color));
      this.secondSeekBar.setThumb(AppCompatResources.getDrawable(this.secondSeekBar.getContext(), EditorDrawableRes.ic_thumb_drawable));
    }
    if (settingsFlags != 0) {
      // Only the first seek bar follows the settings; the second's visibility is never touched
      // here.
      this.seekBar.setVisibility(settingsInt0);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the mask, dropping a pending 0x1; harmless because 0x2 also runs the visibility
        // write.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.settings == variableId) {
            // Only the settings id is handled; other ids return false, and a value that is not a
            // SpiralSettings makes the cast throw.
            setSettings((SpiralSettings) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
