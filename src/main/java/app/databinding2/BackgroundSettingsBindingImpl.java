/*
 * Binds a BackgroundItemState to the background settings layout. The constructor takes its views
 * from the array that mapBindings fills. setSettings or setVariable stores a state and sets bit
 * 0x1 in the dirty mask, and the base ViewDataBinding later runs executeBindings, which takes and
 * clears the mask and applies only what it flags. Bit 0x2 marks a full refresh: only then is the
 * seek bar's thumb drawable loaded, while its visibility follows the state's divider visibility
 * whenever either bit is set.
 */
package app.databinding2;

import app.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.res.Attrs;
import app.editor.res.EditorDrawableRes;
import app.editor.res.EditorIdRes;

import app.backgrounditem.BackgroundItemState;

import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.content.res.AppCompatResources;

public class BackgroundSettingsBindingImpl extends BackgroundSettingsBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Only the two views that have an id but no binding expression are listed, going to slots 2 and
   * 3; slot 0 is the root and slot 1 the seek bar.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(EditorIdRes.backgroundCategoriesTabLayout, 2);
    sViewsWithIds.put(EditorIdRes.backgroundRecyclerView, 3);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  public final LinearLayout mboundView0;

  public BackgroundSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The 4 is the length of the view array, covering slots 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public BackgroundSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TabLayout) bindings[2]
        , (RecyclerView) bindings[3]
        , (AppCompatSeekBar) bindings[1]
        );
    // The seek bar and root are bound views, so their tags are reset to null once the references
    // are kept.
    this.seekBar.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the mask at 0x2 with a rebind pending, so the first pass loads the thumb even if no
    // settings have been set yet.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock the setters use; any nonzero mask counts as pending, including the
    // all-ones starting value.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setSettings(BackgroundItemState Settings) {
    // Only the dirty bit is written under the lock; the field itself is assigned before it.
    this.mSettings = Settings;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Listeners hear of the settings property first, then requestRebind schedules executeBindings
    // rather than updating the view now.
    notifyPropertyChanged(Attrs.settings);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the mask in one locked step means a setter that runs during this pass
      // sets its bit again and gets a later pass, instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BackgroundItemState settings = mSettings;
    // Either bit triggers the visibility update. After invalidateAll the mask is 0x2, so
    // settingsFlags is 0x2 and, with settings still null, the seek bar gets visibility 0.
    long settingsFlags = 0x3L & dirtyFlags;
    // settings != null ? settings.getDividerVisibility() : 0
    int settingsInt0 = settingsFlags != 0 && settings != null ? settings.getDividerVisibility() : 0;
    // the thumb is only set on the first binding
    if ((dirtyFlags & 0x2L) != 0) {
      this.seekBar.setThumb(AppCompatResources.getDrawable(this.seekBar.getContext(), EditorDrawableRes.ic_thumb_drawable));
    }
    if (settingsFlags != 0) {
      // A value of 0 is View.VISIBLE, so a null state leaves the seek bar shown.
      this.seekBar.setVisibility(settingsInt0);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the mask instead of OR-ing into it; a pending 0x1 is dropped, which loses
        // nothing because 0x2 also runs the visibility step.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the settings id is handled; for any other id it returns false, and a value that is
        // not a BackgroundItemState makes the cast throw.
        if (BR.settings == variableId) {
            setSettings((BackgroundItemState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so field changes never cause
        // a rebind.
        return false;
    }
}
