/*
 * Finds the shape outline panel's eight views and hands them to ShapeOutlineBinding, then loads a
 * thumb drawable onto both seek bars. That thumb load is the only binding work. invalidateAll()
 * sets bit 0x1 and requests a rebind. executeBindings snapshots and clears the flags under the
 * lock and reloads the thumbs if the bit was set. Construction calls invalidateAll(), so the
 * thumbs are set on the first pass.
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

public class ShapeOutlineBindingImpl extends ShapeOutlineBinding {
  public static final IncludedLayouts sIncludes =
      null;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 3 to 7 are found by view ID. Slots 0 to 2 come from binding tags, and the constructor
    // clears those three tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(EditorIdRes.shapeRecyclerView, 3);
    sViewsWithIds.put(EditorIdRes.holderOutlineShapeSpace, 4);
    sViewsWithIds.put(EditorIdRes.tvOutlineShapeSpace, 5);
    sViewsWithIds.put(EditorIdRes.holderOutlineShapeSize, 6);
    sViewsWithIds.put(EditorIdRes.tvOutlineShapeSize, 7);
  }

  /**
   * Starts with every bit set. The constructor's invalidateAll() narrows the flags to 1.
   */
  public long mDirtyFlags = -1L;

  public ShapeOutlineBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Slot order: 0 holder, 1 space bar, 2 size bar, 3 list, 4 space row, 5 space label, 6 size
    // row and 7 size label.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public ShapeOutlineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[0]
        , (AppCompatSeekBar) bindings[2]
        , (AppCompatSeekBar) bindings[1]
        , (RecyclerView) bindings[3]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[5]
        );
    this.holderShape.setTag(null);
    this.seekBarSize.setTag(null);
    this.seekBarSpace.setTag(null);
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
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Bit 0x1 is set only by invalidateAll(), so the thumbs are reloaded on each full rebind. Each bar loads
    // the drawable with its own context.
    if ((dirtyFlags & 0x1L) != 0) {
      seekBarSize.setThumb(AppCompatResources.getDrawable(seekBarSize.getContext(), EditorDrawableRes.ic_thumb_drawable));
      seekBarSpace.setThumb(AppCompatResources.getDrawable(seekBarSpace.getContext(), EditorDrawableRes.ic_thumb_drawable));
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs; 1 is the only bit used, so the result is the same.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
