/*
 * Binds an ImageFxFragmentViewState to a layout with a RelativeLayout root and an included pro
 * card layout. The constructor maps fifteen slots, registers the included ProRewardBinding as a
 * child and invalidates both bindings. setViewModel sets its dirty bit and requests a rebind. In
 * executeBindings, four visibility methods, each given the root view's Context, set the visibility
 * of four views, and then the child binding runs its own pending work.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import imagefx.BR;
import app.filter.res.FxIdRes;
import app.filter.res.ImageFxFragmentViewState;
import app.ui.binding3.ProRewardBinding;

import net.branera.adlib.LayoutRes;

public class ImageFxBindingImpl extends ImageFxBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewIdMap;
    static {
        // The include is declared on slot 0, the root. The tag card_view_pro, inflated from
        // LayoutRes.card_view_pro, lands in slot 4, where it becomes the proCard binding rather
        // than a plain View.
        sIncludes = new IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"card_view_pro"},
            new int[] {4},
            new int[] {LayoutRes.card_view_pro});
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(FxIdRes.appBarLayout, 5);
        sViewIdMap.put(FxIdRes.layoutAppBarActions, 6);
        sViewIdMap.put(FxIdRes.imageViewBack, 7);
        sViewIdMap.put(FxIdRes.toolbarTitle, 8);
        sViewIdMap.put(FxIdRes.bannerFxAd, 9);
        sViewIdMap.put(FxIdRes.overlayView, 10);
        sViewIdMap.put(FxIdRes.layoutSeekBar, 11);
        sViewIdMap.put(FxIdRes.seekBarAlpha, 12);
        sViewIdMap.put(FxIdRes.imageViewDiff, 13);
        sViewIdMap.put(FxIdRes.fxSelectionView, 14);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ImageFxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewIdMap));
    }
    public ImageFxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 here is the local field count. The slots are: 0 root, 1 layoutImages, 2
        // layoutIndicator, 3 cardBannerAd, 4 proCard; slots 5 to 14 follow the order of
        // sViewIdMap.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (ProRewardBinding) bindings[4]
            , (net.branera.imagefxlib.selection.ImageFXSelectionView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[11]
            , (net.branera.imagefxlib.view.OverlayView) bindings[10]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.cardBannerAd.setTag(null);
        // Marks proCard as contained in this binding, matching the invalidateAll,
        // hasPendingBindings and executeBindingsOn calls below that forward to it.
        setContainedBinding(this.proCard);
        this.layoutImages.setTag(null);
        this.layoutIndicator.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit; the 0x6 mask in executeBindings covers it
                // together with the model bit 0x2. The child is invalidated right after, so a full
                // refresh reaches the pro card too.
                mDirtyFlags = 0x4L;
        }
        proCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when only the included binding is dirty, even if this binding's own
        // flags are clear.
        if (proCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ImageFxFragmentViewState ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        int viewModelUpgradeVisibilityInt0 = 0;
        int viewModelBadgeVisibilityInt0 = 0;
        ImageFxFragmentViewState viewModel = this.viewModel;
        int viewModelPromoVisibilityInt0 = 0;
        android.content.Context mboundView0Context = null;
        int viewModelLockVisibilityInt0 = 0;

        if ((dirtyFlags & 0x6L) != 0) {


                if (viewModel != null) {
                    // read viewModel.upgradeVisibility(mboundView0.getContext())
                    mboundView0Context = getRoot().getContext();
                    viewModelUpgradeVisibilityInt0 = viewModel.upgradeVisibility(mboundView0Context);
                    // read viewModel.badgeVisibility(mboundView0.getContext())
                    mboundView0Context = getRoot().getContext();
                    viewModelBadgeVisibilityInt0 = viewModel.badgeVisibility(mboundView0Context);
                    // read viewModel.promoVisibility(mboundView0.getContext())
                    mboundView0Context = getRoot().getContext();
                    viewModelPromoVisibilityInt0 = viewModel.promoVisibility(mboundView0Context);
                    // read viewModel.lockVisibility(mboundView0.getContext())
                    mboundView0Context = getRoot().getContext();
                    viewModelLockVisibilityInt0 = viewModel.lockVisibility(mboundView0Context);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Badge visibility drives cardBannerAd, promo drives the pro card's root, lock drives
            // layoutImages and upgrade drives layoutIndicator. With a null model all four are 0,
            // which is View.VISIBLE.
            this.cardBannerAd.setVisibility(viewModelBadgeVisibilityInt0);
            this.proCard.getRoot().setVisibility(viewModelPromoVisibilityInt0);
            this.layoutImages.setVisibility(viewModelLockVisibilityInt0);
            this.layoutIndicator.setVisibility(viewModelUpgradeVisibilityInt0);
        }
        // This runs outside the dirty-mask check, so the included binding gets to execute on every
        // pass, even when this binding changed nothing.
        executeBindingsOn(proCard);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ImageFxFragmentViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
