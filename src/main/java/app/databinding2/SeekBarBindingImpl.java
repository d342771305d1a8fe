/*
 * Binds a root LinearLayout and its one seek bar, and gives the seek bar the editor's thumb
 * drawable. The constructor maps the views, clears their tags and calls invalidateAll, which sets
 * dirty bit 1 and requests a rebind. executeBindings later takes and clears the flags under the
 * lock and applies the thumb when that bit is set. The layout has no variables or observed fields,
 * so setVariable and onFieldChange report nothing handled.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.editor.res.EditorDrawableRes;

/**
 * Binding of layout_blur: one seek bar, found by its layout tag.
 */
public class SeekBarBindingImpl
  extends SeekBarBinding
{
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = null;
  public long mDirtyFlags = -1L;
  public final LinearLayout mboundView0;

  public SeekBarBindingImpl(DataBindingComponent bindingComponent, View root)
  {
    // Two slots: 0 the root, 1 the seek bar.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public SeekBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0, (AppCompatSeekBar)bindings[1]);
    this.mboundView0 = ((LinearLayout)bindings[0]);
    // The tags served only mapBindings in finding the views; clearing them leaves the views' tags
    // free.
    this.mboundView0.setTag(null);
    this.seekBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings()
  {
    long dirtyFlags;
    // Flags are read and reset under the same lock as invalidateAll, so a rebind requested
    // meanwhile is not lost.
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    // The thumb is applied on the first pass and on each full invalidation, as for the motion pair.
    if ((dirtyFlags & 0x1) != 0L)
    {
      this.seekBar.setThumb(AppCompatResources.getDrawable(this.seekBar.getContext(), EditorDrawableRes.ic_thumb_drawable));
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
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
}
