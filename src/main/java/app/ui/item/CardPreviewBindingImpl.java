/*
 * Binds a NoneBackgroundItemViewState to the card preview by driving the remove container's
 * visibility from the state. setModel() and invalidateAll() set dirty bits and request a rebind,
 * and executeBindings() clears them and applies the visibility. The item container and the preview
 * image are found by id. The card (slot 0, the root) and the remove container (slot 1) come from
 * the other mapBindings slots.
 */
package app.ui.item;

import android.util.SparseIntArray;
import android.view.View;

import app.drip.BR;
import app.drip.IdResources;
import background2.BackgroundItemViewState;
import background2.NoneBackgroundItemViewState;

public class CardPreviewBindingImpl extends CardPreviewBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdResources.containerItem, 2);
        sViewsWithIds.put(IdResources.imageViewPreview, 3);
    }

    public CardPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public CardPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root card is bindings[0] and the remove container is bindings[1]. Both containers
        // are FrameLayouts, so swapping slots 1 and 2 would pass the casts; the index order must
        // therefore be kept.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        this.cardView.setTag(null);
        this.containerRemove.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setModel(NoneBackgroundItemViewState Model) {
        this.mModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Despite its name this holds the visibility value. Its default 0 equals View.VISIBLE, so
        // with a null model the remove container is shown.
        int colorDrawable = 0;
        // The model is read through the BackgroundItemViewState type, which is enough for the
        // getVisibility() call below.
        BackgroundItemViewState Model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                if (Model != null) {
                    colorDrawable = Model.getVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.containerRemove.setVisibility(colorDrawable);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Model
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.model == variableId) {
            setModel((NoneBackgroundItemViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
