/*
 * Binds a feature item state into a row made of a dot view and a description text. The constructor
 * maps three views and schedules a first pass. setInfo stores the state, sets bit 0x1, notifies
 * observers and requests a rebind. executeBindings snapshots and clears the bits, reads the
 * localized title and checkmark drawable with the root Context, and applies them together.
 */
package app.databinding;

import app.BR;

import android.util.SparseIntArray;
import android.view.View;

public class ViewTextBinding extends BaseViewBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = null;
    }
    /**
     * Bit 0x1 is an info change and bit 0x2 is invalidateAll; -1L covers both.
     */
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout mboundView0;
    public final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public ViewTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the LinearLayout root at 0, the dot view at 1 and the text at 2.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }
    public ViewTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The dot view from slot 1 becomes the superclass's view field.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            );
        this.view.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock keeps a concurrent setInfo from being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.feature.FeatureItemViewState m_FeatureItemViewState = null;
        java.lang.String vMInfoDescription = null;
        android.graphics.drawable.Drawable vMInfoDotDrawable = null;

        m_FeatureItemViewState = mInfo;
        // Either bit triggers the read. For example, after setInfo on a clean binding the snapshot
        // is 1, and 1 & 3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null state leaves the text and the drawable as null, clearing both views.
            if(m_FeatureItemViewState != null) {
                vMInfoDescription = m_FeatureItemViewState.getLocalizedTitle(getRoot().getContext());
                vMInfoDotDrawable = m_FeatureItemViewState.getCheckmarkDrawable(getRoot().getContext());
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The checkmark drawable is set as the whole background of the dot view, not as an
            // image.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.view, vMInfoDotDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vMInfoDescription);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the 0x2 bit, which is accepted by the 0x3 mask.
            mDirtyFlags = 2;
        }
        requestRebind();
    }


    @Override
    public void setInfo(app.feature.FeatureItemViewState Info) {
        this.mInfo = Info;
        synchronized(this) {
            // ORed in, so a pending invalidate bit survives: 2 | 1 = 3.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told the info property changed before the rebind is
        // queued.
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the info id is handled; passing another type under that id fails at runtime on the
        // cast.
        if (BR.info == variableId) {
            setInfo((app.feature.FeatureItemViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
