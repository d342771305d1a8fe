/*
 * Sets the thumb drawable on the panel's seek bar during each full invalidation. No variables can
 * be set, so the only dirty bit is the one invalidateAll writes, and executeBindings acts on that
 * bit alone.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.res.EditorDrawableRes;
import app.editor.res.EditorIdRes;

import androidx.appcompat.content.res.AppCompatResources;

public class ColorRecyclerBindingImpl
  extends ColorRecyclerBinding
{
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags = -1L;
  
  static
  {
    SparseIntArray viewsWithIds = new SparseIntArray();
    sViewsWithIds = viewsWithIds;
    // Slots 2 to 4 come from view ids; slots 0 and 1 are tagged views whose tags the constructor
    // clears.
    viewsWithIds.put(EditorIdRes.colorRecyclerView, 2);
    sViewsWithIds.put(EditorIdRes.holderOutlineThickness, 3);
    sViewsWithIds.put(EditorIdRes.tvOutlineThickness, 4);
  }
  
  public ColorRecyclerBindingImpl(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  
  public ColorRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The root in slot 0 becomes holderOutlineThickness, and slot 1 becomes the seek bar stored in
    // tvLineWidth.
    super(bindingComponent, root, 0, (RecyclerView)bindings[2], (LinearLayout)bindings[3], (LinearLayout)bindings[0], (AppCompatSeekBar)bindings[1], (AppCompatTextView)bindings[4]);
    this.holderOutlineThickness.setTag(null);
    this.tvLineWidth.setTag(null);
    setRootTag(root);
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
    // Bit 0x1 is set only by invalidateAll, so the thumb is loaded on the first bind and again
    // after each later invalidateAll, never otherwise.
    if ((dirtyFlags & 0x1) != 0L)
    {
      AppCompatSeekBar seekBar = this.tvLineWidth;
      // The drawable is resolved through the seek bar's own context.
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
      // With a single bit, assigning gives the same result as ORing.
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
