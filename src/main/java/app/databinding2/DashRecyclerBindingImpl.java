/*
 * Puts the same thumb drawable on the panel's two seek bars whenever the binding is fully
 * invalidated. There are no variables, so the single dirty bit is written only by invalidateAll
 * and read only by executeBindings.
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

public class DashRecyclerBindingImpl
  extends DashRecyclerBinding
{
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags = -1L;
  
  static
  {
    SparseIntArray viewsWithIds = new SparseIntArray();
    sViewsWithIds = viewsWithIds;
    // Ids fill slots 3 to 7; slots 0 to 2 are tagged views, namely the outer holder and the two
    // seek bars.
    viewsWithIds.put(EditorIdRes.dashColorRecyclerView, 3);
    sViewsWithIds.put(EditorIdRes.holderOutlineDashLength, 4);
    sViewsWithIds.put(EditorIdRes.tvOutlineDashLength, 5);
    sViewsWithIds.put(EditorIdRes.holderOutlineDashSpace, 6);
    sViewsWithIds.put(EditorIdRes.tvOutlineDashSpace, 7);
  }
  
  public DashRecyclerBindingImpl(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  
  public DashRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Slot 0, the root, becomes outlineHolder; slots 1 and 2 become the length and space seek
    // bars.
    super(bindingComponent, root, 0, (RecyclerView)bindings[3], (LinearLayout)bindings[4], (LinearLayout)bindings[6], (LinearLayout)bindings[0], (AppCompatSeekBar)bindings[1], (AppCompatSeekBar)bindings[2], (AppCompatTextView)bindings[5], (AppCompatTextView)bindings[7]);
    this.outlineHolder.setTag(null);
    this.dashLengthSeekBar.setTag(null);
    this.dashSpaceSeekBar.setTag(null);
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
    // Bit 0x1 comes only from invalidateAll, so the thumbs are set on the first bind and after
    // each later invalidateAll.
    if ((dirtyFlags & 0x1) != 0L)
    {
      AppCompatSeekBar seekBar = this.dashLengthSeekBar;
      // Each seek bar gets its own drawable instance, loaded through its own context.
      seekBar.setThumb(AppCompatResources.getDrawable(seekBar.getContext(), EditorDrawableRes.ic_thumb_drawable));
      seekBar = this.dashSpaceSeekBar;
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
      // With one bit, assigning gives the same result as ORing.
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
