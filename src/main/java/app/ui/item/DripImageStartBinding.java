package app.ui.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import adapters.ImageBindingAdapter;
import app.drip.BR;
import app.drip.IdResources;
import net.branera.imagedriplib.view.drip.selection.DripItemViewState;

/**
 * Binding for the item_drip_image_start layout (the center and end ones extend it): the preview
 * image the holder loads into, and the item's selection stroke, checkmark, download progress, new
 * badge and PRO badge.
 */
public class DripImageStartBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AppCompatImageView previewImage;
    public final View strokeView;
    public final AppCompatImageView checkmark;
    public final RelativeLayout progressLayout;
    public final AppCompatTextView percentText;
    public final View newBadge;
    public final LinearLayout premiumBadge;
    public DripItemViewState mItem;
    public long mDirtyFlags = -1L;

    static {
        // The preview image is found by ID in slot 7. Slot 0 is the root and slots 1 to 6 the
        // tagged views, giving an array size of 8.
        sViewsWithIds.put(IdResources.imageViewPreview, 7);
    }

    public DripImageStartBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public DripImageStartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.previewImage = (AppCompatImageView) bindings[7];
        this.strokeView = (View) bindings[1];
        this.strokeView.setTag(null);
        this.checkmark = (AppCompatImageView) bindings[2];
        this.checkmark.setTag(null);
        this.progressLayout = (RelativeLayout) bindings[3];
        this.progressLayout.setTag(null);
        this.percentText = (AppCompatTextView) bindings[4];
        this.percentText.setTag(null);
        this.newBadge = (View) bindings[5];
        this.newBadge.setTag(null);
        this.premiumBadge = (LinearLayout) bindings[6];
        this.premiumBadge.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public DripItemViewState getItem() {
        return this.mItem;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 marks a full rebind and value 1 an item change.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public void setItem(DripItemViewState item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The holder loads the preview image itself; the other views take their values from the
        // item. The stroke shows on the selected item only.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DripItemViewState item = this.mItem;
        if ((dirtyFlags & 3) == 0 || item == null) {
            return;
        }
        Context context = getRoot().getContext();
        ImageBindingAdapter.setImageDrawable(this.strokeView, strokeDrawable(item, context));
        this.strokeView.setVisibility(item.getVisibility());
        this.checkmark.setVisibility(item.getCheckmarkVisibility());
        this.progressLayout.setVisibility(item.getProgressVisibility());
        TextViewBindingAdapter.setText(this.percentText, item.getPercentText());
        this.newBadge.setVisibility(item.getNewBadgeVisibility());
        this.premiumBadge.setVisibility(item.getPremiumBadgeVisibility(context));
    }

    /** The selection stroke, rounded on the start item's side; the center and end items give their own. */
    protected Drawable strokeDrawable(DripItemViewState item, Context context) {
        return item.getStartRoundedDrawable(context);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            setItem((DripItemViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
