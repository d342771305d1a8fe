/*
 * Binds a NoneFxItemViewState to a preview item whose root is the CardView itself. The only value
 * bound is the model's selected visibility, applied to frameContainer. The constructor maps four
 * slots and invalidates, setViewModel sets the model bit, and executeBindings consumes both bits
 * and updates that one view.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import imagefx.BR;
import app.filter.res.FxIdRes;
import app.selection.ui.FxItemViewState;
import app.selection.ui.NoneFxItemViewState;

public class ItemPreviewBindingImpl extends ItemPreviewBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewIdMap;
    static {
        sIncludes = null;
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(FxIdRes.containerItem, 2);
        sViewIdMap.put(FxIdRes.imageViewPreview, 3);
    }

    public ItemPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewIdMap));
    }
    public ItemPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are: 0 the root CardView, 1 frameContainer, 2 containerItem, 3
        // imageViewPreview. Slots 1 and 2 are passed in swapped order, because the parameter list
        // takes containerItem before frameContainer.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        this.cardView.setTag(null);
        this.frameContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone lies inside the 0x3 mask, so the next pass rebinds frameContainer.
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
    public void setViewModel(@Nullable NoneFxItemViewState ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSelectedVisibilityInt0 = 0;
        // The model is read through the FxItemViewState type, so NoneFxItemViewState must be
        // assignable to it; only getSelectedVisibility is used.
        FxItemViewState viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null model leaves 0, which is View.VISIBLE, so frameContainer shows until a
                // model hides it.
                if (viewModel != null) {
                    // read viewModel.getSelectedVisibility()
                    viewModelSelectedVisibilityInt0 = viewModel.getSelectedVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.frameContainer.setVisibility(viewModelSelectedVisibilityInt0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            // The cast accepts only a NoneFxItemViewState or null; any other type throws
            // ClassCastException here.
            setViewModel((NoneFxItemViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
