/*
 * Binds four screen states to the main drip layout and forwards rebinds to the included pro card.
 * Each setter ORs its own bit into dirtyFlags and requests a rebind. executeBindings() swaps the
 * flags to zero under the lock and then evaluates groups of values gated by masks that combine the
 * changed states' bits with the full-pass bit 0x20, so a pass touches only views whose inputs
 * changed. The style drives the action groups and two card visibilities; the overlay and drip
 * together drive the delete icon and the tray, and the overlay alone drives the middle group.
 * Every pass ends by running the pro card's own bindings.
 */
package app.ui.item;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.google.android.material.appbar.AppBarLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding3.ProRewardBinding;
import app.drip.BR;
import app.drip.ColorResources;
import app.drip.DripSaveViewState;
import app.drip.IdResources;
import app.drip.ToolbarTitleViewState;
import app.drip.ToolbarViewState;
import app.imageview.ViewVisibilityKt;
import app.ui.view.ProgressBarKt;
import net.branera.adlib.LayoutRes;

import net.branera.imagedriplib.DripOverlayView;
import net.branera.imagedriplib.SegmentationLoadingViewState;
import net.branera.imagedriplib.util.onboarding.OnboardingGestureView;
import net.branera.imagedriplib.view.main.DripControllerView;

/**
 * Flag bits are 0x2 style, 0x4 overlay, 0x8 title, 0x10 drip, and 0x20 set by invalidateAll() for a full pass.
 * Bit 0x1 is named cardViewPro.
 */
public class MainBindingImpl extends MainBinding  {

    /**
     * There are nineteen slots, matching the 19 passed to mapBindings; only slot 11 holds an
     * included layout.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
    public static final SparseIntArray sViewsWithIds;
    static {
        // The pro card layout is included at slot 11, and the constructor casts bindings[11] to
        // ProRewardBinding, so the two indices must stay equal. It lies in the locked actions (3),
        // which the toolbar state shows, not in the loading layout (7) that resetLoadingState hides.
        sIncludes.setIncludes(3
            , new String[] {"card_view_pro"}
            , new int[] {11}
            , new int[] {LayoutRes.card_view_pro});
        sViewsWithIds = new SparseIntArray();
        // Slots 12 to 18 are resolved by view id through this table; slots 0 to 11 are not in it.
        sViewsWithIds.put(IdResources.appBarLayout, 12);
        sViewsWithIds.put(IdResources.layoutAppBarActions, 13);
        sViewsWithIds.put(IdResources.imageViewBack, 14);
        sViewsWithIds.put(IdResources.bannerDripAd, 15);
        sViewsWithIds.put(IdResources.overlayView, 16);
        sViewsWithIds.put(IdResources.onBoardingGestureView, 17);
        sViewsWithIds.put(IdResources.dripControllerView, 18);
    }
    // views
    public final RelativeLayout root;
    public final ProgressBar progressBarInit1;
    public final ProgressBar progressBarInit2;

    public MainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public MainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts cannot catch an index swap among the four LinearLayouts (slots 2, 9, 3 and 4)
        // or the two image views (slots 14 and 8). These indices must therefore match the layout
        // exactly.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[12]
            , (FrameLayout) bindings[15]
            , (CardView) bindings[6]
            , (ProRewardBinding) bindings[11]
            , (DripControllerView) bindings[18]
            , (AppCompatImageView) bindings[14]
            , (AppCompatImageView) bindings[8]
            , (RelativeLayout) bindings[13]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (OnboardingGestureView) bindings[17]
            , (DripOverlayView) bindings[16]
            , (RelativeLayout) bindings[7]
            , (AppCompatTextView) bindings[1]
            );
        // Tags are cleared on the views reached by index only. cardViewPro is a binding, so it is
        // passed to setContainedBinding() instead of having its tag cleared.
        this.cardViewDrip.setTag(null);
        this.setContainedBinding(cardViewPro);
        this.imageViewDelete.setTag(null);
        this.layoutAppBarActionsLeft.setTag(null);
        this.layoutAppBarActionsMiddle.setTag(null);
        this.layoutAppBarActionsRight.setTag(null);
        this.layoutAppBarActionsTray.setTag(null);
        // root, progressBarInit1 and progressBarInit2 are kept only in this class, and the two
        // progress bars are tinted only on full passes.
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.progressBarInit1 = (ProgressBar) bindings[10];
        this.progressBarInit1.setTag(null);
        this.progressBarInit2 = (ProgressBar) bindings[5];
        this.progressBarInit2.setTag(null);
        this.progressBarLayoutCreateDrip.setTag(null);
        this.textViewTitle.setTag(null);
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
            // Pending work in the included pro card counts as pending here too, so hasPendingBindings() is true if
            // either side has flags set.
            if (cardViewPro.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the one bit that every branch of executeBindings() accepts, so this single value
                // forces all views to be reapplied. The pro card is reset as well.
                dirtyFlags = 0x20L;
        }
            cardViewPro.invalidateAll();
        requestRebind();
    }

    @Override
    public void setDrip(DripSaveViewState Drip) {
        this.mDrip = Drip;
        synchronized(this) {
            // Bits accumulate with OR, so several setters called before a pass are all honoured in
            // a single executeBindings().
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.drip);
        super.requestRebind();
    }
    @Override
    public void setOverlay(SegmentationLoadingViewState Overlay) {
        this.mOverlay = Overlay;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.overlay);
        super.requestRebind();
    }
    @Override
    public void setTitle(ToolbarTitleViewState Title) {
        this.mTitle = Title;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setStyle(ToolbarViewState Style) {
        this.mStyle = Style;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.style);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The local names do not match their contents. The four style locals hold the unlocked,
        // locked, free and premium badge visibilities. booleanHasExistingImageOrDefaultViewYes
        // holds the overlay's loading visibility, and colorInsetFalseVisibleTrue1 holds the drip
        // visibility.
        int androidColorSecondaryText = 0;
        ToolbarViewState Style = mStyle;
        SegmentationLoadingViewState Overlay = mOverlay;
        int androidColorSecondaryText1 = 0;
        int colorInsetFalseVisibleTrue = 0;
        int drawableIcDelete2 = 0;
        ToolbarTitleViewState Title = mTitle;
        int booleanHasExistingImageOrDefaultViewYes = 0;
        java.lang.String stringTitle = null;
        DripSaveViewState Drip = mDrip;
        int colorInsetFalseVisibleTrue1 = 0;

        // The mask 0x22 is the style bit 0x2 plus the full bit 0x20. A null style leaves all four
        // values at 0, which equals View.VISIBLE.
        if ((dirtyFlags & 0x22L) != 0) {



                if (Style != null) {
                    androidColorSecondaryText = Style.getUnlockedVisibility(getRoot().getContext());
                    androidColorSecondaryText1 = Style.getLockedVisibility(getRoot().getContext());
                    colorInsetFalseVisibleTrue = Style.getFreeVisibility(getRoot().getContext());
                    drawableIcDelete2 = Style.getPremiumBadgeVisibility(getRoot().getContext());
                }
        }
        // The mask 0x34 is overlay 0x4, drip 0x10 and full 0x20; both states are read here because
        // the delete icon and the tray below take both values. For example, setDrip() alone sets
        // 0x10. Then 0x10 & 0x34 = 0x10, so this block and the icon and tray writes run. But 0x10
        // & 0x24 = 0, so the middle group keeps its last visibility.
        if ((dirtyFlags & 0x34L) != 0) {


                if (Overlay != null) {
                    booleanHasExistingImageOrDefaultViewYes = Overlay.getLoadingVisibility();
                }
                if (Drip != null) {
                    colorInsetFalseVisibleTrue1 = Drip.getVisibility();
                }
        }
        // The mask 0x28 is title 0x8 plus full 0x20; with a null title, the text view is set to
        // null.
        if ((dirtyFlags & 0x28L) != 0) {



                if (Title != null) {
                    stringTitle = Title.resolveTitle(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // The drip card follows the style's free visibility, and the pro card's root follows
            // its premium badge visibility.
            this.cardViewDrip.setVisibility(colorInsetFalseVisibleTrue);
            this.cardViewPro.getRoot().setVisibility(drawableIcDelete2);
            this.layoutAppBarActionsLeft.setVisibility(androidColorSecondaryText);
            this.layoutAppBarActionsRight.setVisibility(androidColorSecondaryText1);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            ViewVisibilityKt.setImageVisibility(this.imageViewDelete, colorInsetFalseVisibleTrue1, booleanHasExistingImageOrDefaultViewYes);
            ViewVisibilityKt.setGroupVisibility(this.layoutAppBarActionsTray, colorInsetFalseVisibleTrue1, booleanHasExistingImageOrDefaultViewYes);
        }
        // The mask 0x24 leaves out the drip bit, so the middle group reacts only to overlay
        // changes and full passes.
        if ((dirtyFlags & 0x24L) != 0) {

            this.layoutAppBarActionsMiddle.setVisibility(booleanHasExistingImageOrDefaultViewYes);
        }
        // These colors come from resources and do not depend on any state, so they are applied
        // only on full passes, such as the first pass after construction.
        if ((dirtyFlags & 0x20L) != 0) {

            ProgressBarKt.setIndeterminateTint(this.progressBarInit1, androidx.databinding.ViewDataBinding.getColorFromResource(this.progressBarInit1, ColorResources.zenlaNiaSecondColor));
            ProgressBarKt.setIndeterminateTint(this.progressBarInit2, androidx.databinding.ViewDataBinding.getColorFromResource(this.progressBarInit2, ColorResources.color_white));
        }
        if ((dirtyFlags & 0x28L) != 0) {

            TextViewBindingAdapter.setText(this.textViewTitle, stringTitle);
        }
            // This call sits outside every mask, so the pro card's pending bindings are flushed on
            // each pass of this binding, whatever bits were set.
            androidx.databinding.ViewDataBinding.executeBindingsOn(cardViewPro);
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardViewPro
        flag 1 (0x2L): Style
        flag 2 (0x4L): Overlay
        flag 3 (0x8L): Title
        flag 4 (0x10L): Drip
        flag 5 (0x20L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each recognised variable id is routed to its setter and returns true. Unknown ids return
        // false and change nothing.
        if (BR.drip == variableId) {
            setDrip((DripSaveViewState) variable);
            return true;
        }
        if (BR.overlay == variableId) {
            setOverlay((SegmentationLoadingViewState) variable);
            return true;
        }
        if (BR.title == variableId) {
            setTitle((ToolbarTitleViewState) variable);
            return true;
        }
        if (BR.style == variableId) {
            setStyle((ToolbarViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
