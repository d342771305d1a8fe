/*
 * Binds one OutlineItemViewState to a swatch. setColor stores the state, sets dirty bit 0x1 and
 * requests a rebind. executeBindings then reads the icon resource, builds a stroke drawable and
 * applies both to the image view. The constructor's invalidateAll() sets bit 0x2, so a first pass
 * runs even before any color is set. Flags are read and cleared under the object lock, so a
 * setColor that races a pass is either seen by that pass or leaves a bit for the next one.
 */
package app.databinding2;

import app.BR;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.editor.res.Attrs;
import app.ui.view.ImageViewKt;
import androidx.databinding.adapters.ViewBindingAdapter;
import outline.OutlineItemViewState;

public class ColorItemBindingImpl extends ColorItemBinding {
  public static final IncludedLayouts sIncludes =
      null;

  public static final SparseIntArray sViewsWithIds;

  static {
    // No view is found by ID; both slots come from binding tags.
    sViewsWithIds = null;
  }

  /**
   * All bits stay set until the constructor's invalidateAll() narrows them to 0x2.
   */
  public long mDirtyFlags = -1L;

  public final AppCompatImageView imageViewColor;

  public ColorItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Two slots: 0 is the container frame and 1 is the swatch image.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public ColorItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[0]
        );
    this.imageViewColor = (AppCompatImageView) bindings[1];
    this.imageViewColor.setTag(null);
    this.container.setTag(null);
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
    OutlineItemViewState color = this.color;

    // These defaults apply when color is null: no icon resource and no background drawable, so
    // that pass sets a null background.
    int colorRes = 0;
    Drawable colorDrawable = null;
    if ((dirtyFlags & 0x3L) != 0) {
        if (color != null) {
          colorRes = color.getIconRes();
            // read getRoot().getContext()
            Context colorStrokeS2c = getRoot().getContext();
          // The stroke drawable is requested on every pass that sees bit 0x1 or bit 0x2, using the
          // context from getRoot().
          colorDrawable = color.createStrokeDrawable(colorStrokeS2c);
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindingAdapter.setBackground(this.imageViewColor, colorDrawable);
      ImageViewKt.setImageResourceIfNonZero(this.imageViewColor, colorRes);
    }
  }

  @Override
  public void setColor(OutlineItemViewState color) {
    this.color = color;
    synchronized(this) {
      // Example: after construction the flags are 2. setColor makes them 3, and the next pass
      // masks 3 with 0x3, rebinds and leaves 0.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.color);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for BR.color; any other id leaves the binding unchanged and returns
        // false.
        if (BR.color == variableId) {
            setColor((OutlineItemViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
