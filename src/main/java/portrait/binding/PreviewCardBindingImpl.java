/*
 * Binds a PlaceholderItemViewState to a preview card, where only the preview container's
 * visibility depends on the model. setModel raises bit 0x1 and invalidateAll sets 0x2; the binding
 * pass checks both with mask 0x3 and applies the visibility.
 */
package portrait.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.item.PlaceholderItemViewState;
import app.item.PortraitItemViewState;
import portrait.BR;
import portrait.IdRes;

public class PreviewCardBindingImpl extends PreviewCardBindingBase {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sLeftIncludedLayouts = null;

  @Nullable
  public static final SparseIntArray sRightViewsWithIds = new SparseIntArray();
  static {
    // containerItem and imageViewPreview fill slots 2 and 3; slots 0 and 1 are the tagged card and
    // preview container.
    sRightViewsWithIds.put(IdRes.containerItem, 2);
    sRightViewsWithIds.put(IdRes.imageViewPreview, 3);
  }

  public long mDirtyFlags = -1L;

  public PreviewCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4 , sLeftIncludedLayouts, sRightViewsWithIds));
  }
  public PreviewCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[0]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        );
    this.cardView.setTag(null);
    // Only the two tagged views are cleared; the id-mapped container and image are not touched.
    this.previewContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setModel(@Nullable PlaceholderItemViewState Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset under the lock, so a setModel during the pass schedules another pass
      // rather than being dropped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PortraitItemViewState model = mModel;

    int modelGetPreviewVisibility = 0;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null model keeps the visibility at 0, which is View.VISIBLE, so the preview container
        // is shown when no model is set.
        if (model != null) {
            // read model.getPreviewVisibility()
            modelGetPreviewVisibility = model.getPreviewVisibility();
        }
    }
        if ((dirtyFlags & 0x3L) != 0) {

            this.previewContainer.setVisibility(modelGetPreviewVisibility);
        }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A non-null variable of another type fails the cast with ClassCastException before any
        // state is stored.
        if (BR.model == variableId) {
            setModel((PlaceholderItemViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
