/*
 * Declares the main controller panel. It holds final references to the background texture picker,
 * the border scale view, two LinearLayouts and the aspect-ratio RecyclerView, plus the
 * ImageFitViewState that drives them. MainControlBindingImpl supplies the views through the
 * constructor and implements setViewModel, which stores the state and schedules a pass that
 * applies its colors and visibilities.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import net.branera.aspectratiorecyclerviewlib.aspectratio.AspectRatioRecyclerView;
import net.branera.imagefitlib.bottomcontroller.background.backgroundselection.BackgroundTextureSelectionView;
import net.branera.imagefitlib.bottomcontroller.border.BorderScaleView;
import net.branera.imagefitlib.bottomcontroller.main.ImageFitViewState;

public abstract class MainControlBinding extends ViewDataBinding {

    @NonNull public final BackgroundTextureSelectionView backgroundTextureView;
    @NonNull public final BorderScaleView borderScaleView;
    @NonNull public final LinearLayout aspectRatioLayout;
    @NonNull public final LinearLayout backgroundLayout;
    @NonNull public final AspectRatioRecyclerView aspectRatioRecyclerView;
    /**
     * Written by setViewModel and read once at the start of each executeBindings pass. It may be
     * null.
     */
    public ImageFitViewState mMainController;
    public MainControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BackgroundTextureSelectionView backgroundTextureView, BorderScaleView borderScaleView, LinearLayout aspectRatioLayout, LinearLayout backgroundLayout, AspectRatioRecyclerView aspectRatioRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundTextureView = backgroundTextureView;
        this.borderScaleView = borderScaleView;
        this.aspectRatioLayout = aspectRatioLayout;
        this.backgroundLayout = backgroundLayout;
        this.aspectRatioRecyclerView = aspectRatioRecyclerView;
    }

    /**
     * Callers change the state through this method. MainControlBindingImpl also routes setVariable
     * with BR.viewModel here.
     */
    public abstract void setViewModel(ImageFitViewState state);
}
