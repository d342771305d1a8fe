/*
 * Binds one OutlineShapeItemViewState to a shape item: the state's preview icon goes on the image
 * and its selection alpha goes on the container. setShape stores the state, sets dirty bit 0x1 and
 * requests a rebind, and the constructor's invalidateAll() sets bit 0x2. executeBindings snapshots
 * and clears the flags under the lock and applies both values when either bit is set.
 */
package app.databinding2;

import app.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.editor.res.Attrs;
import app.ui.view.ImageViewKt;
import outlineshape.OutlineShapeItemViewState;

public class ShapeItemBindingImpl extends ShapeItemBinding {
  public static final IncludedLayouts sIncludes =
      null;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Both slots come from binding tags; none is found by ID.
    sViewsWithIds = null;
  }

  /**
   * All bits stay set until the constructor's invalidateAll() narrows them to 0x2.
   */
  public long mDirtyFlags = -1L;

  public ShapeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Slot 0 is the container and slot 1 is the shape image.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public ShapeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (FrameLayout) bindings[0]
        );
    this.imageViewShape.setTag(null);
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
    OutlineShapeItemViewState shape = this.shape;

    // With a null shape these defaults apply: icon 0 and alpha 0f. A pass that runs before
    // setShape therefore makes the container fully transparent wherever the alpha is written.
    float shapeSelectionAlpha = 0f;
    int shapePreviewIcon = 0;
    if ((dirtyFlags & 0x3L) != 0) {
        if (shape != null) {
          // read shape.selectionAlpha
          shapeSelectionAlpha = shape.getSelectionAlpha();
          // read shape.previewIcon
          shapePreviewIcon = shape.getPreviewIcon();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ImageViewKt.setImageResourceIfNonZero(this.imageViewShape, shapePreviewIcon);
      // The alpha is written only when getBuildSdkInt() is 11 or higher. Otherwise the container keeps its
      // current alpha.
      if (getBuildSdkInt() >= 11) {
        this.container.setAlpha(shapeSelectionAlpha);
      }
    }
  }

  @Override
  public void setShape(OutlineShapeItemViewState shape) {
    this.shape = shape;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Example: the flags are 2 after construction. setShape makes them 3, and the next pass
    // rebinds once and leaves 0.
    notifyPropertyChanged(BR.shape);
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
        // Only BR.shape is accepted; any other id returns false without changing anything.
        if (BR.shape == variableId) {
            setShape((OutlineShapeItemViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
