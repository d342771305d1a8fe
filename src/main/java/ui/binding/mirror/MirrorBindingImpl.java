/*
 * Applies item-level and page-level state to the mirror screen through a dirty-bit scheme.
 * setItemState sets bit 1 and setPageState sets bit 2; each then notifies the property change and
 * requests a rebind. invalidateAll sets bit 4 to force both. executeBindings takes and clears the
 * bits under the lock. For bits 1 or 4 it updates the visibilities of the card, the apply button
 * and the mirror view. For bits 2 or 4 it updates the two tool lists and the tab indicator color.
 */
package ui.binding.mirror;

import app.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import mirror.MirrorFragmentViewState;
import mirror.MirrorPageState;

import mirror.preview.MirrorListBindings;

import net.branera.imagemirrorlib.ui.mirrorlist.MirrorListView;
import net.branera.imagemirrorlib.ui.view.MirrorView;
import net.branera.imagemirrorlib.util.view.NonSwipeViewPager;

import resources.Limits;
import resources.ViewIds;

public class MirrorBindingImpl extends MirrorBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 7 to 14 are located by id, and none of those views is written in executeBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    public final RelativeLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.appBarLayout, 7);
        sViewsWithIds.put(ViewIds.layoutAppBarActions, 8);
        sViewsWithIds.put(ViewIds.imageViewBack, 9);
        sViewsWithIds.put(ViewIds.toolbarTitle, 10);
        sViewsWithIds.put(ViewIds.layoutApply, 11);
        sViewsWithIds.put(ViewIds.bannerMirrorAd, 12);
        sViewsWithIds.put(ViewIds.layoutBottom, 13);
        sViewsWithIds.put(ViewIds.viewPager, 14);
    }

    public MirrorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are 15 slots: index 0 is the root RelativeLayout, slots 1 to 6 are the views with
        // bound values, and 7 to 14 come from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public MirrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. For example, slot 1 is layoutCard and slot 2 is
        // applyMirroredImage, while slots 5 and 6 are the left and right tool lists. Keep these
        // indexes in step with the layout.
        super(bindingComponent, root, 0, (AppBarLayout)bindings[7], (FrameLayout)bindings[12], (CardView)bindings[1], (AppCompatImageView)bindings[9], (AppCompatImageView)bindings[2], (RelativeLayout)bindings[8], (LinearLayout)bindings[11], (LinearLayout)bindings[13], (MirrorListView)bindings[5], (MirrorListView)bindings[6], (MirrorView)bindings[3], (TabLayout)bindings[4], (AppCompatTextView)bindings[10], (NonSwipeViewPager)bindings[14]);
        this.layoutCard.setTag(null);
        this.applyMirroredImage.setTag(null);
        RelativeLayout rootLayout = (RelativeLayout)bindings[0];
        this.mboundView0 = rootLayout;
        this.mboundView0.setTag(null);
        this.leftToolList.setTag(null);
        this.rightToolList.setTag(null);
        this.mirrorView.setTag(null);
        this.tabLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 matches both masks 5 and 6, so it refreshes every bound view.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long $dirty;
        synchronized(this) {
            $dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int applyMirroredImageVisibility = 0;
        int mirrorViewVisibility = 0;
        int tabLayoutSelectedTabIndicatorColor = 0;
        MirrorFragmentViewState itemState = this.mItemState;
        MirrorPageState pageState = this.mPageState;
        // Mask 5 is the item bit or the full bit. For example, after only setPageState the dirty
        // value is 2: 2 & 5 = 0 skips the visibilities, and 2 & 6 = 2 rebinds the lists and the
        // tab color.
        long dirtyFlag = $dirty & 5L;
        int layoutCardVisibility;
        // A null item state leaves all three visibilities at 0, which is View.VISIBLE.
        if (dirtyFlag != 0L && itemState != null) {
            layoutCardVisibility = itemState.getContextVisibility(this.getRoot().getContext());
            applyMirroredImageVisibility = itemState.getVisibilityIfSupported();
            mirrorViewVisibility = itemState.getVisibilityIfNotSupported();
        } else {
            layoutCardVisibility = 0;
        }

        // A null page state leaves the indicator color at 0, which is fully transparent, yet the
        // tool lists below are still bound with null.
        if ((6L & $dirty) != 0L && pageState != null) {
            tabLayoutSelectedTabIndicatorColor = pageState.getTabIndicatorColor(this.getRoot().getContext());
        }

        if (dirtyFlag != 0L) {
            this.layoutCard.setVisibility(layoutCardVisibility);
            this.applyMirroredImage.setVisibility(applyMirroredImageVisibility);
            this.mirrorView.setVisibility(mirrorViewVisibility);
        }

        if ((6L & $dirty) != 0L) {
            // Both tool lists receive the same page state object, which may be null.
            MirrorListBindings.bindMirrorListConfig(this.leftToolList, pageState);
            MirrorListBindings.bindMirrorListConfig(this.rightToolList, pageState);
            this.tabLayout.setSelectedTabIndicatorColor(tabLayoutSelectedTabIndicatorColor);
        }
    }

    @Override
    public void setItemState(MirrorFragmentViewState itemState) {
        this.mItemState = itemState;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public void setPageState(MirrorPageState pageState) {
        this.mPageState = pageState;
        synchronized(this) {
            // Bit 2 covers only page state, so the item-driven visibilities are left unchanged in
            // the next pass.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.pageState);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false so the caller learns the variable is not part of this layout. A
        // known id with an object of the wrong type throws ClassCastException.
        if (BR.itemState == variableId) {
            setItemState((MirrorFragmentViewState) variable);
            return true;
        }
        if (BR.pageState == variableId) {
            setPageState((MirrorPageState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; the local field count passed
        // to the base class is 0.
        return false;
    }
}
