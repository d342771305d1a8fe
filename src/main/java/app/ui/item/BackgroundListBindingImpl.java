/*
 * Binds a BackgroundTabViewState to the background list layout by tinting the back button with a
 * color that the state derives from the current Context. Setting the model or calling
 * invalidateAll() sets bits in dirtyFlags and requests a rebind. executeBindings() later consumes
 * the flags, reads the color and applies it. Only the recycler view is looked up by id; the root
 * and the back button come from the other mapBindings slots.
 */
package app.ui.item;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import app.backgroundtab.BackgroundTabViewState;
import app.drip.BR;
import app.drip.IdResources;
import app.ui.view.ImageViewKt;

public class BackgroundListBindingImpl extends BackgroundListBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdResources.backgroundRecyclerView, 2);
    }
    // views
    public final LinearLayout backgroundRoot;

    public BackgroundListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public BackgroundListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] is the recycler view and bindings[1] the back button, which matches the base
        // constructor's recycler-first order.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.backButton.setTag(null);
        this.backgroundRoot = (LinearLayout) bindings[0];
        this.backgroundRoot.setTag(null);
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
    public void setModel(BackgroundTabViewState Model) {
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
        // Despite its name this holds the tint color, and it stays 0 when no model is set.
        int androidColorSecondaryText = 0;
        BackgroundTabViewState Model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the back button is still tinted on the next pass, using the
                // color value 0.
                if (Model != null) {
                    androidColorSecondaryText = Model.getTextColor(getRoot().getContext());
                }
        }
        // This uses the same mask as the block above, so the read and the write always happen
        // together. For example, setModel() sets 0x1; 0x1 & 0x3 = 1, so both blocks run.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewKt.setImageTint(this.backButton, androidColorSecondaryText);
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
            setModel((BackgroundTabViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
