/*
 * Binds a feature item state into a card holding an icon and a label. The constructor maps three
 * views and schedules a first pass. executeBindings snapshots and clears the dirty bits under the
 * lock, reads the title and drawable from mItem, then pushes both into the views together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class ImageTextCardBinding extends BaseImageTextBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = null;
    }
    /**
     * Bit 0x1 marks a variable change and bit 0x2 marks invalidateAll; -1L sets both, so the first
     * pass always binds.
     */
    public long mDirtyFlags = -1L;
    // views
    public final androidx.cardview.widget.CardView mboundView0;

    public ImageTextCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Uses three slots: the CardView root at 0, the image view at 1 and the text view at 2.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }
    public ImageTextCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.textView.setTag(null);
        // The root card comes from slot 0; the tag is cleared, as for the other views, once
        // mapping is done.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and reset inside the lock, so a change made during the pass sets
        // fresh bits and leads to another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vMItemLabel = null;
        app.feature.FeatureItemViewState m_FeatureItemViewState = null;
        android.graphics.drawable.Drawable vMItemIcon = null;

        m_FeatureItemViewState = mItem;
        // A mask of 0x3 covers both bits; for example, a snapshot of 2 after invalidateAll gives 2
        // & 3 = 2, so the values are read.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item, both locals stay null, so the image and the text are cleared
            // rather than left stale.
            if(m_FeatureItemViewState != null) {
                vMItemLabel = m_FeatureItemViewState.getFeatureTitle();
                // The drawable is resolved against the root view's Context, so it follows that
                // view's theme and configuration.
                vMItemIcon = m_FeatureItemViewState.getFeatureDrawable(getRoot().getContext());
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, vMItemIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, vMItemLabel);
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
            // Sets only the 0x2 bit, which is enough to pass the 0x3 check on the next pass.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No id is accepted here, so mItem is never assigned through this path.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
