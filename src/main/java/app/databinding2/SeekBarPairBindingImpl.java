/*
 * Puts the thumb drawable on both seek bars of a pair during each full invalidation. No variables
 * are bound, so the only dirty bit comes from invalidateAll and the only work executeBindings does
 * is setting those thumbs.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.editor.res.EditorDrawableRes;

import androidx.appcompat.content.res.AppCompatResources;

public class SeekBarPairBindingImpl
  extends SeekBarPairBinding
{
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Null: no view is found by id, so all three views must come from layout tags.
   */
  public static final SparseIntArray sViewsWithIds = null;
  public long mDirtyFlags = -1L;
  
  public SeekBarPairBindingImpl(DataBindingComponent bindingComponent, View root)
  {
    // Three slots: the root container plus the two tagged seek bars.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  
  public SeekBarPairBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Slot 2 is seekBarStart, the root in slot 0 is container, and slot 1 is seekBarEnd.
    super(bindingComponent, root, 0, (AppCompatSeekBar)bindings[2], (LinearLayout)bindings[0], (AppCompatSeekBar)bindings[1]);
    this.seekBarStart.setTag(null);
    this.container.setTag(null);
    seekBarEnd.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 flags with bit 0x1 and schedules the first bind, which sets the
    // thumbs.
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    // Bit 0x1 is set only by invalidateAll, so later binds without an invalidation leave the
    // thumbs as they are.
    if ((dirtyFlags & 0x1) != 0L)
    {
      AppCompatSeekBar seekBar = seekBarStart;
      // Each bar gets its own drawable, loaded through that bar's context.
      seekBar.setThumb(AppCompatResources.getDrawable(seekBar.getContext(), EditorDrawableRes.ic_thumb_drawable));
      seekBar = seekBarEnd;
      seekBar.setThumb(AppCompatResources.getDrawable(seekBar.getContext(), EditorDrawableRes.ic_thumb_drawable));
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
