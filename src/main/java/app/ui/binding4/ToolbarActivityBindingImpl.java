/*
 * Binds three view states onto a toolbar screen by computing view visibilities. Each setter stores
 * its value, ORs in its dirty bit (data 0x2, content 0x4, palette 0x8) and requests a rebind, and
 * invalidateAll sets 0x10, which falls inside every mask. executeBindings takes and clears the
 * bits under the lock. The data group (0x12) drives the banner and the pro-lock views, the content
 * and palette group (0x1c) drives two progress layouts, and bit 0x10 alone tints two progress bars
 * white. The included pro-reward binding is invalidated, checked and executed together with this
 * one.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;

import app.filter.items.DuoToneSaveViewState;
import app.filter.items.ToolbarViewState;
import ids.BR;
import ids.IdRes;
import app.resources6.Colors;
import app.ui.binding3.ProRewardBinding;
import app.ui.view.ProgressBarKt;

import net.branera.adlib.LayoutRes;
import net.branera.duotonelib.ui.HdrLoadingViewState;
import net.branera.duotonelib.ui.selection.ItemSelectionView;
import net.branera.duotonelib.ui.view.DuoToneView;

public class ToolbarActivityBindingImpl extends ToolbarActivityBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Eighteen slots. The include of card_view_pro sits inside the view in slot 1, and its
        // binding is placed in slot 9.
        sIncludes = new IncludedLayouts(18);
        sIncludes.setIncludes(1, new String[]{"card_view_pro"},
            new int[]{9}, new int[]{LayoutRes.card_view_pro});
        // Views found by id fill slots 10 to 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.appBarLayout, 10);
        sViewsWithIds.put(IdRes.layoutAppBarActions, 11);
        sViewsWithIds.put(IdRes.imageViewBack, 12);
        sViewsWithIds.put(IdRes.toolbarTitle, 13);
        sViewsWithIds.put(IdRes.bannerAd, 14);
        sViewsWithIds.put(IdRes.duoToneView, 15);
        sViewsWithIds.put(IdRes.imageViewEdit, 16);
        sViewsWithIds.put(IdRes.itemSelectionView, 17);
    }

    // views
    public final FrameLayout bannerContainer;
    public final RelativeLayout actionsContainer;

    public final ProgressBar progressOne;

    public final ProgressBar progressTwo;

    // variables
    public long dirtyFlags = -1L;

    public ToolbarActivityBindingImpl(
            final DataBindingComponent bindingComponent, final View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public ToolbarActivityBindingImpl(
            final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        super(bindingComponent, root,
                1,  // localFieldCount
                (AppBarLayout) bindings[10],
                (FrameLayout) bindings[14],
                (CardView) bindings[6],
                (ProRewardBinding) bindings[9],
                (DuoToneView) bindings[15],
                (AppCompatImageView) bindings[12],
                (AppCompatImageView) bindings[16],
                (ItemSelectionView) bindings[17],
                (RelativeLayout) bindings[11],
                (LinearLayout) bindings[2],
                (LinearLayout) bindings[7],
                (LinearLayout) bindings[3],
                (LinearLayout) bindings[4],
                (AppCompatTextView) bindings[13]
        );

        cardBanner.setTag(null);
        // Registers the included binding as contained in this one.
        setContainedBinding(duoToneSwitch);
        layoutOne.setTag(null);
        layoutTwo.setTag(null);
        layoutThree.setTag(null);
        layoutFour.setTag(null);

        bannerContainer = (FrameLayout) bindings[0];
        bannerContainer.setTag(null);
        actionsContainer = (RelativeLayout) bindings[1];
        actionsContainer.setTag(null);

        progressOne = (ProgressBar) bindings[5];
        progressOne.setTag(null);

        progressTwo = (ProgressBar) bindings[8];
        progressTwo.setTag(null);

        setRootTag(root);
        // Leaves only bit 0x10, which is inside both the 0x12 and 0x1c masks, so the first bind
        // computes everything. With all states still null, the banner is VISIBLE, the switch root
        // and layoutThree are GONE, layoutOne is VISIBLE, and both progress layouts are GONE.
        invalidateAll();
    }

    @Override
    public void setPalette(final HdrLoadingViewState palette) {
        this.palette = palette;

        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.palette);
        super.requestRebind();
    }

    @Override
    public void setContent(final DuoToneSaveViewState content) {
        this.content = content;

        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }

    @Override
    public void setData(final ToolbarViewState data) {
        this.data = data;

        synchronized (this) {
            // Bit 0x2 lies only in the 0x12 mask, so a data change alone recomputes just the
            // data-driven views.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        final DuoToneSaveViewState content;
        final ToolbarViewState data;
        final HdrLoadingViewState palette;
        long dirtyFlags;

        final boolean isSaveReady;
        boolean isPaletteLoading;
        final boolean isProLocked;

        final int visibilityBanner;
        final int visibilityProgress;
        final int visibilityViews;
        final int visibilityHideExceptTitle;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        data = this.data;
        content = this.content;
        palette = this.palette;

        if ((dirtyFlags & 0x12L) != 0L) {
            if (data != null) {
                // A null data leaves the banner visibility at 0 (View.VISIBLE) and isProLocked
                // false.
                visibilityBanner = data.getToolbarVisibility(getRoot().getContext());
                isProLocked = data.isProLocked(getRoot().getContext());
            } else {
                visibilityBanner = 0;
                isProLocked = false;
            }

            if ((dirtyFlags & 0x12L) != 0L) {
                if (isProLocked) {
                    dirtyFlags |= 4160L;
                } else {
                    dirtyFlags |= 2080L;
                }
            }

            // When pro-locked, the switch root and layoutThree become VISIBLE and layoutOne
            // becomes INVISIBLE, keeping its space. When unlocked, the first two are GONE and
            // layoutOne is VISIBLE.
            visibilityViews = isProLocked ? View.VISIBLE : View.GONE;
            visibilityHideExceptTitle = isProLocked ? View.INVISIBLE : View.VISIBLE;
        } else {
            visibilityBanner = 0;
            visibilityViews = 0;
            visibilityHideExceptTitle = 0;
        }

        // isSaveReady is read when content, palette or a full refresh is dirty. A null content
        // counts as not ready.
        if ((dirtyFlags & 0x1cL) != 0L) {
            if (content != null) {
                isSaveReady = content.isSaveReady();
            } else {
                isSaveReady = false;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                if (isSaveReady) {
                    dirtyFlags |= 0x400L;
                } else {
                    // Bit 0x200 is set only when saving is not ready, and it gates the palette
                    // read below. When saving is ready the palette is never consulted, because the
                    // flag is forced true anyway.
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            isSaveReady = false;
        }

        if ((dirtyFlags & 0x200L) != 0L) {
            if (palette != null) {
                isPaletteLoading = palette.isLoading();
            } else {
                isPaletteLoading = false;
            }
        } else {
            isPaletteLoading = false;
        }

        if ((dirtyFlags & 0x1cL) != 0L) {
            // shown while saving is ready or the palette is loading
            if (isSaveReady) {
                isPaletteLoading = true;
            }

            if ((dirtyFlags & 0x1cL) != 0L) {
                if (isPaletteLoading) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }
            // For example, content not ready with the palette loading gives VISIBLE, and neither
            // gives GONE.
            visibilityProgress = isPaletteLoading ? View.VISIBLE : View.GONE;
        } else {
            visibilityProgress = 0;
        }

        if ((dirtyFlags & 0x12L) != 0L) {
            cardBanner.setVisibility(visibilityBanner);
            // The included binding is shown or hidden through its root view.
            duoToneSwitch.getRoot().setVisibility(visibilityViews);
            layoutOne.setVisibility(visibilityHideExceptTitle);
            layoutThree.setVisibility(visibilityViews);
        }

        if ((dirtyFlags & 0x1cL) != 0L) {
            layoutTwo.setVisibility(visibilityProgress);
            layoutFour.setVisibility(visibilityProgress);
        }

        // The white tint is applied only after invalidateAll, never because of a setter change.
        if ((dirtyFlags & 0x10L) != 0L) {
            ProgressBarKt.setIndeterminateTint(
                    progressOne, getColorFromResource(progressOne, Colors.colorWhite));
            ProgressBarKt.setIndeterminateTint(
                    progressTwo, getColorFromResource(progressTwo, Colors.colorWhite));
        }

        // Runs the included binding's pending work after this binding's own views are set.
        executeBindingsOn(duoToneSwitch);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (duoToneSwitch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        // Invalidating the child as well makes a full refresh cover the included layout too.
        duoToneSwitch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids are checked in the order palette, content, data. An unknown id returns false, and a
        // value of the wrong type makes the cast throw ClassCastException.
        if (BR.palette == variableId) {
            setPalette((HdrLoadingViewState) variable);
            return true;
        }
        if (BR.content == variableId) {
            setContent((DuoToneSaveViewState) variable);
            return true;
        }
        if (BR.data == variableId) {
            setData((ToolbarViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
