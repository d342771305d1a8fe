/*
 * Binds a CollectionHeader to a LinearLayout row holding an image view, a text label and a view
 * vi. setColorInfo stores the header and sets dirty bit 0, invalidateAll sets bit 1, and each of
 * them asks ViewDataBinding to rebind. executeBindings later clears the flags. If either bit was
 * set, it pushes the header's two badge visibilities, label text and label colour into the views.
 * The flags are read and written under the object's lock.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.download3.CollectionHeader;
import app.resources5.BR;

public class ColorItemBinding extends BaseColorItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1;
    public final LinearLayout mRoot;
    public final AppCompatTextView textLabel;

    public ColorItemBinding(DataBindingComponent bindingComponent, View root) {
        // No view is matched by id. The four slots are 0 root, 1 image, 2 label and 3 vi, as the
        // next constructor reads them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ColorItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (View) bindings[3]);
        this.imageView.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.textLabel = (AppCompatTextView) bindings[2];
        this.textLabel.setTag(null);
        this.vi.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setColorInfo(CollectionHeader colorInfo) {
        this.mColorInfo = colorInfo;
        synchronized (this) {
            // The OR keeps a pending full invalidation: flags of 2 become 3, and both bits lead
            // executeBindings down the same path.
            this.mDirtyFlags |= 1;
        }
        // The property is notified under its own colorInfo id.
        notifyPropertyChanged(BR.colorInfo);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags together under the lock means a setColorInfo that
            // arrives during the bind sets its bit afresh and schedules another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CollectionHeader colorInfo = this.mColorInfo;
        int visibility;
        String headerText;
        int headerTextColor;
        int newBadgeVisibility;
        // bit 0: header changed, bit 1: full invalidation
        if ((dirtyFlags & 3) != 0 && colorInfo != null) {
            visibility = colorInfo.getPremiumBadgeVisibility();
            headerText = colorInfo.getHeaderText(this.getRoot().getContext());
            headerTextColor = colorInfo.getHeaderColor(this.getRoot().getContext());
            newBadgeVisibility = colorInfo.getNewBadgeVisibility();
        } else {
            // With no header, both visibilities become 0 (View.VISIBLE), the label colour becomes
            // 0 (a fully transparent ARGB value), and the text becomes null.
            visibility = 0;
            headerText = null;
            headerTextColor = 0;
            newBadgeVisibility = 0;
        }
        if ((dirtyFlags & 3) != 0) {
            this.imageView.setVisibility(visibility);
            this.textLabel.setTextColor(headerTextColor);
            TextViewBindingAdapter.setText(this.textLabel, headerText);
            this.vi.setVisibility(newBadgeVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.colorInfo == variableId) {
            // A value of another type makes this cast throw ClassCastException; any id other than
            // BR.colorInfo returns false.
            setColorInfo((CollectionHeader) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
