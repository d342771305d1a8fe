/*
 * Abstract data-binding base for the filter screen: it holds final references to the screen's
 * views and to the included ad binding, plus five bound variables. The constructor only stores the
 * views its subclass passes in, after ViewDataBinding has been set up with the root view and the
 * local field count. Each setter is left to the subclass, which decides whether a change schedules
 * a rebind; every getter simply returns the protected field.
 */
package app.imagefilter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

import net.branera.imagefilterlib.FragmentViewState;
import net.branera.imagefilterlib.ui.ImageFilterControllerView;
import net.branera.imagefilterlib.util.view.SeekBarTopIndicatorView;

import app.ui.binding3.ProRewardBinding;
import app.filter.state.AdsViewState;
import app.filter.state.FilterSaveViewState;
import app.filter.state.FilterToolbarTitleViewState;
import app.filter.state.ToolbarViewState;

public abstract class FilterBinding extends ViewDataBinding {

    // views
    public final AppBarLayout appBarLayout;
    public final FrameLayout bannerAdContainer;
    public final CardView cardView;

    // bindings
    public final ProRewardBinding adBinding;
    /**
     * A library view stored next to the included ad binding; it is handed in like every other
     * view.
     */
    public final ImageFilterControllerView filterControllerView;

    public final AppCompatImageView backImageView;
    public final AppCompatImageView diffImageView;
    public final GPUImageView filterImageView;
    public final AppCompatImageView originalImageView;

    public final RelativeLayout appBarActionsLayout;
    public final RelativeLayout proLayout;

    public final LinearLayout filterDisplayLayout;
    public final LinearLayout invertedPremiumLayout;
    public final LinearLayout progressLayout;

    public final RelativeLayout seekBarLayout;
    public final SeekBar seekBar;
    public final SeekBarTopIndicatorView seekBarIndicator;

    public final AppCompatTextView titleText;

    /**
     * The protected variables stay null until a setter runs; the implementation then leaves the
     * dependent views at their default values.
     */
    protected ToolbarViewState filterStyle;
    protected FilterSaveViewState progressState;
    protected FragmentViewState filterSettings;
    protected FilterToolbarTitleViewState labelSource;

    /**
     * Stored by its setter but never read when views are bound, so changing it leaves the screen
     * untouched.
     */
    protected AdsViewState actionHandler;

    /**
     * The parameter order must match the casts in the subclass constructor, which pulls each view
     * from a fixed slot of its mapped children array.
     */
    public FilterBinding(
        Object _bindingComponent, 
        View _root, 
        int _localFieldCount, 

        AppBarLayout appBarLayout,
        FrameLayout bannerAdContainer, 
        CardView cardView, 

        ProRewardBinding adBinding, 
        ImageFilterControllerView filterControllerView, 

        AppCompatImageView backImageView, 
        AppCompatImageView diffImageView, 
        GPUImageView filterImageView, 
        AppCompatImageView originalImageView, 

        RelativeLayout appBarActionsLayout, 
        RelativeLayout proLayout, 

        LinearLayout filterDisplayLayout, 
        LinearLayout invertedPremiumLayout, 
        LinearLayout progressLayout, 

        RelativeLayout seekBarLayout, 
        SeekBar seekBar, 
        SeekBarTopIndicatorView seekBarIndicator, 

        AppCompatTextView titleText) {
        // The root view and local field count go straight to ViewDataBinding; the implementation
        // passes 1 as the count.
        super(_bindingComponent, _root, _localFieldCount);

        // views
        this.appBarLayout = appBarLayout;
        this.bannerAdContainer = bannerAdContainer;
        this.cardView = cardView;

        // bindings
        this.adBinding = adBinding;
        this.filterControllerView = filterControllerView;

        this.backImageView = backImageView;
        this.diffImageView = diffImageView;
        this.filterImageView = filterImageView;
        this.originalImageView = originalImageView;

        this.appBarActionsLayout = appBarActionsLayout;
        this.proLayout = proLayout;

        this.filterDisplayLayout = filterDisplayLayout;
        this.invertedPremiumLayout = invertedPremiumLayout;
        this.progressLayout = progressLayout;

        this.seekBarLayout = seekBarLayout;
        this.seekBar = seekBar;
        this.seekBarIndicator = seekBarIndicator;

        this.titleText = titleText;
    }

    // public abstract bindings
    public abstract void setFilterStyle(ToolbarViewState filterStyle);
    public ToolbarViewState getFilterStyle() { return filterStyle; }
    /**
     * In the implementation only filterStyle, labelSource and progressState set a dirty bit and
     * request a rebind; filterSettings and actionHandler are only stored.
     */
    public abstract void setLabelSource(FilterToolbarTitleViewState labelSource);
    public FilterToolbarTitleViewState getLabelSource() { return labelSource; }
    public abstract void setFilterSettings(FragmentViewState filterSettings);
    /**
     * A new progress state changes only the visibility of progressLayout.
     */
    public abstract void setProgressState(FilterSaveViewState progressState);
    public FilterSaveViewState getProgressState() { return progressState; }

    public abstract void setActionHandler(AdsViewState actionHandler);
    public AdsViewState getActionHandler() { return actionHandler; }

    // public bindings
    public FragmentViewState getFilterSettings() { return filterSettings; }
}
