/*
 * Binds the share screen. The constructor finds its views by id, stores them in the base fields
 * and schedules a first pass. setShareItem, or setVariable with the shareItem id, stores a state
 * and sets dirty bit 0x1. executeBindings then copies the state's status text, visibilities and
 * pro card image onto the views. The dirty flags are read and written under the binding's own
 * lock.
 */
package net.branera.imagesharelib.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BR;
import app.R;
import net.branera.imagesharelib.ShareFragmentViewState;

public class FragmentImageShareBindingImpl extends FragmentImageShareBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root takes slot 0; the views with ids take slots 1 to 14.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.containerPreview, 2);
        sViewsWithIds.put(R.id.homeButton, 3);
        sViewsWithIds.put(R.id.imageViewProBadge, 4);
        sViewsWithIds.put(R.id.imageViewProCard, 5);
        sViewsWithIds.put(R.id.layoutContainerShareItems, 6);
        sViewsWithIds.put(R.id.layoutProCard, 7);
        sViewsWithIds.put(R.id.nativeAdContainerFront, 8);
        sViewsWithIds.put(R.id.previewContainer, 9);
        sViewsWithIds.put(R.id.previewImage, 10);
        sViewsWithIds.put(R.id.previewPlaceholder, 11);
        sViewsWithIds.put(R.id.progressBar, 12);
        sViewsWithIds.put(R.id.subscribeButton, 13);
        sViewsWithIds.put(R.id.textViewStatus, 14);
    }

    public final FrameLayout rootLayout;

    public FragmentImageShareBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree into an array of 15 slots: one for the root and one
        // for each id above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public FragmentImageShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says no observable fields are watched, which is why onFieldChange always answers
        // false. Each slot is cast to the type of its view, so a layout change that alters a
        // view's class fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (FrameLayout) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[6]
            , (FrameLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (FrameLayout) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (ProgressBar) bindings[12]
            , (Button) bindings[13]
            , (TextView) bindings[14]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // Removes the tag that the mapper matched from the root once the binding exists.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the full-pass bit so the first pass is requested even before any state is set. That
        // pass still returns early until a state arrives.
        invalidateAll();
    }

    // dirty flag: 0x1 shareItem, 0x2 invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops a pending 0x1. Nothing is lost, because
            // executeBindings tests both bits together.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.shareItem == variableId) {
            // A value of any other type throws ClassCastException. Other variable ids are refused
            // with false.
            setShareItem((ShareFragmentViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setShareItem(ShareFragmentViewState shareItem) {
        this.mShareItem = shareItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.shareItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared in one locked step. A setShareItem that arrives
            // during the pass sets 0x1 again and gets its own pass.
            mDirtyFlags = 0;
        }
        ShareFragmentViewState state = mShareItem;
        // With dirtyFlags 0x2 and a state present, the pass runs. With flags 0, or with no state,
        // the views keep whatever they showed before.
        if ((dirtyFlags & 0x3L) == 0 || state == null) {
            return;
        }
        Context context = getRoot().getContext();
        textViewStatus.setText(state.getStatusText(context));
        progressBar.setVisibility(state.getProgressVisibility(context));
        previewPlaceholder.setVisibility(state.getPlaceholderVisibility(context));
        layoutProCard.setVisibility(state.getProVisibility(context));
        imageViewProBadge.setVisibility(state.getProBadgeVisibility(context));
        // 0 means the config names no card image, so the card keeps no image.
        if (state.getProValue() != 0) {
            imageViewProCard.setImageResource(state.getProValue());
        } else {
            imageViewProCard.setImageDrawable(null);
        }
    }
}
