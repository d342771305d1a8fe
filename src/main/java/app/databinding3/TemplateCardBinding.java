/*
 * Concrete binding for the template card. Two of its four views are found by id and two by binding
 * tag, and the card model drives only the visibility of imageContainer. Setting the model or
 * invalidating marks flags and requests a rebind. executeBindings applies the visibility when
 * either bit is set, using 0 when the model is null.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import app.background.BR;
import texture.viewstate.NoneTextureItemViewState;
import texture.viewstate.TextureItemViewState;

public class TemplateCardBinding extends TemplateCardBaseBinding {
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // containerItem and the preview image are located by resource id into slots 2 and 3; slots
        // 0 and 1 come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.background.ViewIds.containerItem, 2);
        sViewsWithIds.put(app.background.ViewIds.imageViewPreview, 3);
    }
    // bit 1: cardModel, bit 2: invalidate all
    public long dirtyFlags = -1L;

    /**
     * Four slots, 0 to 3, matching the indices read by the next constructor.
     */
    public TemplateCardBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public TemplateCardBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 1 is imageContainer and slot 2 is containerItem, the reverse of the parameter
        // order. Only the tag-mapped slots 0 and 1 have their tags cleared below.
        super(bindingComponent, root, 0, (CardView) bindings[0], (FrameLayout) bindings[2], (FrameLayout)
                bindings[1], (AppCompatImageView) bindings[3]);
        this.cardRoot.setTag(null);
        this.imageContainer.setTag(null);
        setRootTag(root);
        // Flag 0x2 forces the first pass to set the imageContainer visibility, even when there is
        // no model.
        invalidateAll();
    }

    @Override
    public void setCardModel(@Nullable NoneTextureItemViewState cardModel) {
        this.cardModel = cardModel;
        // The flag is set under the same lock that executeBindings and hasPendingBindings take.
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cardModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int cardModelVisibilityJavaLangInt = 0;
        // The model is read through TextureItemViewState, so getVisibility is resolved on that
        // type.
        TextureItemViewState cardModel = this.cardModel;

        // Mask 0x3 means the model bit or the invalidate-all bit.
        if ((dirtyFlags & 0x3L) != 0) {



                if (cardModel != null) {
                    // read cardModel.visibility
                    cardModelVisibilityJavaLangInt = cardModel.getVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.imageContainer.setVisibility(cardModelVisibilityJavaLangInt);
        }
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

    /**
     * Replaces any pending bits with 0x2, which still passes the 0x3 mask.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {

            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Only BR.cardModel is handled; the cast to NoneTextureItemViewState throws for other types.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.cardModel == variableId) {
            setCardModel((NoneTextureItemViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
