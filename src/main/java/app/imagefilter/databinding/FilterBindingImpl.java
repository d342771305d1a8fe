/*
 * Concrete filter-screen binding. The static tables tell mapBindings how to fill 22 child slots,
 * including an included ad card whose binding lands in slot 11 inside the view at slot 9, and the
 * constructor casts those slots into views. The filterStyle, labelSource and progressState setters
 * record a dirty bit and request a rebind. executeBindings later takes and clears the bits under
 * the lock, computes values from the state objects, and writes only the view groups whose bit is
 * set. The contained ad binding is invalidated and executed together with this one.
 */
package app.imagefilter.databinding;

import app.BR;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

import net.branera.adlib.LayoutRes;
import net.branera.imagefilterlib.FragmentViewState;
import net.branera.imagefilterlib.ui.ImageFilterControllerView;
import net.branera.imagefilterlib.util.view.SeekBarTopIndicatorView;

import app.ui.binding3.ProRewardBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.filter.state.AdsViewState;
import app.filter.state.ColorRes;
import app.filter.state.FilterSaveViewState;
import app.filter.state.FilterToolbarTitleViewState;
import app.filter.state.IdRes;
import app.filter.state.IndexConstants;
import app.filter.state.ToolbarViewState;
import ui.imageutil.ProgressBarUtils;

/**
 * Flag bits: 0x08 filterStyle, 0x10 labelSource, 0x20 progressState, 0x40 full rebind from invalidateAll().
 * Each block in executeBindings() tests its own bit together with 0x40, e.g. 0x48 = 0x40 | 0x08, so a full
 * rebind refreshes every block.
 */
public class FilterBindingImpl extends FilterBinding {
    /**
     * Slot 9's view includes the card_view_pro layout, and the binding for that layout fills slot
     * 11.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Views listed here are located by id and fill slots 12 to 21; slots 0 to 10 are the ones
     * whose tags the constructor clears.
     */
    public static final SparseIntArray viewIdToIndex;

    /**
     * -1 sets all 64 bits, so the first pass runs every block, the same as after invalidateAll().
     */
    public long dirtyFlags = -1;

    static {
        // 22 is the slot count, indices 0 to 21, and it must equal the count passed to
        // mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(22);
        includedLayouts.setIncludes(9,
            new String[] {"card_view_pro"},
            new int[] {11},
            new int[] {LayoutRes.card_view_pro});

        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(IdRes.appBarLayout, 12);
        viewIdToIndex.put(IdRes.layoutAppBarActions, 13);
        viewIdToIndex.put(IdRes.imageViewBack, 14);
        viewIdToIndex.put(IdRes.bannerImageFilterAd, 15);
        viewIdToIndex.put(IdRes.imageViewFilter, 16);
        viewIdToIndex.put(IdRes.imageViewOriginal, 17);
        viewIdToIndex.put(IdRes.seekBarFilterIndicator, 18);
        viewIdToIndex.put(IdRes.layoutSeekBar, 19);
        viewIdToIndex.put(IdRes.imageViewDiff, 20);
        viewIdToIndex.put(IdRes.imageFilterControllerView, 21);
    }

    // views
    public final AppCompatImageView previewImageView;
    public final AppCompatTextView captionText;
    public final ProgressBar loadingBar;
    public final RelativeLayout overlayLayout;

    public FilterBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // mapBindings walks the root view and fills a 22-entry array, which the other constructor
        // then casts slot by slot.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 22, includedLayouts, viewIdToIndex));
    }

    public FilterBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _children) {
        // Each cast must match the index in viewIdToIndex or in the includes table, for example
        // the AppBarLayout at slot 12 and the included ProRewardBinding at slot 11.
        super(_bindingComponent, _root, 1,

            (AppBarLayout) _children[12],
            (FrameLayout) _children[15],
            (CardView) _children[8],

            (ProRewardBinding) _children[11],
            (ImageFilterControllerView) _children[21],

            (AppCompatImageView) _children[14],
            (AppCompatImageView) _children[20],
            (GPUImageView) _children[16],
            (AppCompatImageView) _children[17],

            (RelativeLayout) _children[13],
            (RelativeLayout) _children[9],

            (LinearLayout) _children[5],
            (LinearLayout) _children[2],
            (LinearLayout) _children[6],

            (RelativeLayout) _children[19],
            (SeekBar) _children[10],
            (SeekBarTopIndicatorView) _children[18],

            (AppCompatTextView) _children[1]);
        // views
        this.cardView.setTag(null);
        // Registers the included ad binding as contained by this binding.
        this.setContainedBinding(this.adBinding);
        this.proLayout.setTag(null);
        this.filterDisplayLayout.setTag(null);
        this.invertedPremiumLayout.setTag(null);
        this.progressLayout.setTag(null);
        // Slots 0, 3, 4 and 7 hold views that only this subclass exposes, so they are assigned
        // here instead of in the base constructor.
        this.overlayLayout = (RelativeLayout) _children[0];
        this.overlayLayout.setTag(null);
        this.previewImageView = (AppCompatImageView) _children[3];
        this.previewImageView.setTag(null);
        this.captionText = (AppCompatTextView) _children[4];
        this.captionText.setTag(null);
        this.loadingBar = (ProgressBar) _children[7];
        this.loadingBar.setTag(null);
        this.seekBar.setTag(null);
        this.titleText.setTag(null);

        this.setRootTag(_root);
        // Replaces the initial all-ones flags with 0x40 and requests the first rebind; the ad
        // binding is invalidated as well.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long _dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared in one locked step, so a setter that runs during this
            // pass marks its bit again for the next pass instead of losing it.
            _dirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }

        // These are the defaults when a state object is null: null for the drawable and the text,
        // and 0 for each visibility, which is View.VISIBLE.
        Drawable previewImageViewfilterStyle = null;
        String captionTextfilterStyle = null;

        int invertedPremiumLayoutfilterStyle = 0;
        int filterDisplayLayoutfilterStyle = 0;
        int cardViewfilterStyle = 0;
        int adBindingfilterStyle = 0;

        int progressLayoutprogressState = 0;

        String titleTextlabelSource = null;

        // Copied into locals so the whole pass works with one reference even if a setter replaces
        // a field in the meantime.
        ToolbarViewState filterStyle = this.filterStyle;
        FilterToolbarTitleViewState labelSource = this.labelSource;
        FilterSaveViewState progressState = this.progressState;

        // With only setFilterStyle called, the flags are 0x08 and 0x08 & 0x48 = 0x08, so this
        // block runs; with only setLabelSource, 0x10 & 0x48 = 0, so it is skipped.
        if ((_dirtyFlags & 0x48L) != 0) {
            if (filterStyle != null) {
                // preview image drawable
                previewImageViewfilterStyle = filterStyle.getIconDrawable(getRoot().getContext());
                // All six values come from one filterStyle, so they are always recomputed
                // together.
                invertedPremiumLayoutfilterStyle = filterStyle.getInvertedPremiumVisibility(getRoot().getContext());
                captionTextfilterStyle = filterStyle.getButtonText(getRoot().getContext());
                filterDisplayLayoutfilterStyle = filterStyle.getPremiumBadgeVisibility(getRoot().getContext());
                cardViewfilterStyle = filterStyle.getPremiumVisibility(getRoot().getContext());
                adBindingfilterStyle = filterStyle.getAdsVisibility(getRoot().getContext());
            }
        }

        // With only setLabelSource called, 0x10 & 0x50 = 0x10, so the title alone is recomputed.
        if ((_dirtyFlags & 0x50L) != 0) {
            if (labelSource != null)
                // title text
                titleTextlabelSource = labelSource.resolveTitle(getRoot().getContext());
        }

        // With only setProgressState called, 0x20 & 0x60 = 0x20, so only the progress visibility
        // is recomputed.
        if ((_dirtyFlags & 0x60L) != 0) {
            if (progressState != null)
                // visibilities
                progressLayoutprogressState = progressState.resolveVisibility();
        }

        // The views are written even when filterStyle is null, which resets them to the defaults,
        // for example all four layouts shown and the caption cleared.
        if ((_dirtyFlags & 0x48L) != 0) {
            // visibilities
            this.cardView.setVisibility(cardViewfilterStyle);
            // The included ad layout's visibility is applied to its root view.
            this.adBinding.getRoot().setVisibility(adBindingfilterStyle);

            this.filterDisplayLayout.setVisibility(filterDisplayLayoutfilterStyle);
            this.invertedPremiumLayout.setVisibility(invertedPremiumLayoutfilterStyle);

            // background drawable
            ViewBindingAdapter.setBackground(this.previewImageView, previewImageViewfilterStyle);
            // label text
            TextViewBindingAdapter.setText(this.captionText, captionTextfilterStyle);
        }

        if ((_dirtyFlags & 0x60L) != 0)
            // visibility
            this.progressLayout.setVisibility(progressLayoutprogressState);

        // 0x40 is set only initially and by invalidateAll(), so the tint and the seek bar maximum of 100 are
        // applied on a full rebind, never by a setter.
        if ((_dirtyFlags & 0x40L) != 0) {
            // tint
            ProgressBarUtils.setIndeterminateTint(this.loadingBar,
                ViewDataBinding.getColorFromResource(this.loadingBar, ColorRes.white));

            this.seekBar.setMax(100);
        }

        if ((_dirtyFlags & 0x50L) != 0)
            // title text
            TextViewBindingAdapter.setText(this.titleText, titleTextlabelSource);

        // Runs whenever this binding executes, whatever bits were dirty, and after this binding's
        // own views are written.
        executeBindingsOn(this.adBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when this binding has dirty bits or when the included ad binding reports work of
        // its own.
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }

        if (adBinding.hasPendingBindings())
            return true;

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: any single bits are dropped because 0x40 on its own
            // already selects every block.
            dirtyFlags = 64;
        }
        // Invalidating the included binding too makes a full rebind refresh the ad card as well.
        this.adBinding.invalidateAll();

        this.requestRebind();
    }

    // bindings
    @Override
    public void setFilterStyle(ToolbarViewState filterStyle) {
        this.filterStyle = filterStyle;
        synchronized (this) {
            // The bit is set under the same lock that executeBindings uses to take the flags.
            dirtyFlags |= 8;
        }

        // Tells observers of this binding that the variable changed before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.filterStyle);
        super.requestRebind();
    }

    @Override
    public void setLabelSource(FilterToolbarTitleViewState labelSource) {
        this.labelSource = labelSource;
        synchronized (this) {
            dirtyFlags |= 0x10;
        }

        notifyPropertyChanged(BR.labelSource);
        super.requestRebind();
    }

    @Override
    public void setFilterSettings(FragmentViewState filterSettings) {
        // Stored only, with no dirty bit and no rebind, so no view changes as a result.
        this.filterSettings = filterSettings;
    }

    @Override
    public void setProgressState(FilterSaveViewState progressState) {
        this.progressState = progressState;
        synchronized (this) {
            dirtyFlags |= 0x20;
        }

        notifyPropertyChanged(BR.progressState);
        super.requestRebind();
    }

    @Override
    public void setActionHandler(AdsViewState actionHandler) {
        // Stored only, like filterSettings.
        this.actionHandler = actionHandler;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Maps generic BR ids onto the typed setters; a value of the wrong type throws
        // ClassCastException, null passes through, and an unknown id returns false.
        if (BR.filterStyle == variableId) {
            setFilterStyle((ToolbarViewState) variable);
            return true;
        }
        if (BR.labelSource == variableId) {
            setLabelSource((FilterToolbarTitleViewState) variable);
            return true;
        }
        if (BR.progressState == variableId) {
            setProgressState((FilterSaveViewState) variable);
            return true;
        }
        if (BR.filterSettings == variableId) {
            setFilterSettings((FragmentViewState) variable);
            return true;
        }
        if (BR.actionHandler == variableId) {
            setActionHandler((AdsViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever triggers a rebind here.
        return false;
    }
}
