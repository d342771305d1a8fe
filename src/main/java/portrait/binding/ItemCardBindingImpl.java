/*
 * Binds an ItemModel to an item card. setModel or setVariable stores the model and raises a dirty
 * bit, and a later binding pass copies the title, tint, image resource and three visibilities onto
 * the card's child views. Bit 0x1 marks a new model and 0x2 marks a full refresh from
 * invalidateAll, so mask 0x3 covers both. Views with ids come from the static id map and the rest
 * from layout tags, all resolved in one mapBindings call.
 */
package portrait.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.item.ItemModel;
import portrait.BR;
import portrait.IdRes;
import app.ui.view.ImageViewKt;
import app.ui.view.ProgressBarKt;

public class ItemCardBindingImpl extends ItemCardBindingBase {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sLeftIncludedLayouts = null;

  @Nullable
  public static final SparseIntArray sRightViewsWithIds = new SparseIntArray();
  static {
    // containerItem goes to slot 6 and imageViewPreview to slot 7; the constructor reads those
    // slots as contentContainer and imagePreview, so any index change here must match the casts
    // below.
    sRightViewsWithIds.put(IdRes.containerItem, 6);
    sRightViewsWithIds.put(IdRes.imageViewPreview, 7);
  }

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView mboundView1;

  @NonNull
  public final android.widget.RelativeLayout mboundView2;

  @NonNull
  public final android.widget.ProgressBar mboundView3;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView mboundView4;

  public long mDirtyFlags = -1L;

  public ItemCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: indexes 0 to 5 are tagged views and indexes 6 to 7 come from the id map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8 , sLeftIncludedLayouts, sRightViewsWithIds));
  }
  public ItemCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[0]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        );
    this.cardView.setTag(null);
    this.previewContainer.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.ProgressBar) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the 0x2 bit, replacing a pending 0x1; executeBindings still rebinds every view
        // because it tests the combined 0x3 mask.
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
  public void setModel(@Nullable ItemModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // ORed in so that a pending refresh bit is kept; notifyPropertyChanged then tells listeners
      // of this binding that the model property changed.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a setModel that arrives during the pass raises a
      // fresh bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ItemModel model = mModel;

    int modelGetContainerVisibility = 0;
    java.lang.String modelGetTitle = null;
    int modelGetTint = 0;
    int modelGetImageVisibility = 0;
    int modelGetImageResource = 0;
    int modelGetPreviewVisibility = 0;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null model every local keeps its default: the visibilities stay 0, which is
        // View.VISIBLE, the tint and image resource stay 0, and the title stays null, so the views
        // are overwritten rather than left with old values.
        if (model != null) {
            // read model.getContainerVisibility()
            modelGetContainerVisibility = model.getContainerVisibility();
            // read model.getTitle()
            modelGetTitle = model.getTitle();
            // read model.getTint()
            modelGetTint = model.getTint();
            // read model.getImageVisibility()
            modelGetImageVisibility = model.getImageVisibility();
            // read model.getImageResource()
            modelGetImageResource = model.getImageResource();
            // read model.getPreviewVisibility()
            modelGetPreviewVisibility = model.getPreviewVisibility();
        }
    }
        if ((dirtyFlags & 0x3L) != 0) {

            this.previewContainer.setVisibility(modelGetPreviewVisibility);
            this.mboundView1.setVisibility(modelGetImageVisibility);
            // The same tint value goes to this image and, three lines below, to the progress bar's
            // indeterminate tint.
            ImageViewKt.setImageTint(this.mboundView1, modelGetTint);
            ImageViewKt.setImageResourceIfNonZero(this.mboundView1, modelGetImageResource);
            this.mboundView2.setVisibility(modelGetContainerVisibility);
            ProgressBarKt.setIndeterminateTint(this.mboundView3, modelGetTint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelGetTitle);
        }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.model == variableId) {
            setModel((ItemModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
