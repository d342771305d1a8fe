/*
 * Holds typed references to each crop-screen view that code or bindings reach, plus the text and
 * visibility state objects that drive the screen. The constructor receives views that are already
 * resolved and stores them in final fields, so the references stay fixed for the binding's
 * lifetime. The two abstract setters leave storing new state and scheduling a rebind to a
 * subclass.
 */
package ui.binding.crop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import crop.state.CropFragmentViewState;
import crop.state.CroppedBitmapSaveViewState;

import net.branera.aspectratiorecyclerviewlib.aspectratio.AspectRatioRecyclerView;
import net.branera.croprectlib.cropview.CropView;

public abstract class CropBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final FrameLayout bottomContainer3;
    public final CropView cropView;
    public final FrameLayout imageViewContainer;
    public final AppCompatImageView imageViewCancel;
    public final AppCompatImageView imageViewSaveCroppedImage;
    public final LinearLayout layoutBitmapSizeDisplayer;
    public final ProgressBar progressBar1;
    /**
     * Last visibility state passed to setVisibilityState. Writing this field directly rather than
     * through the setter marks nothing dirty, so views change only when some later pass runs.
     */
    public CroppedBitmapSaveViewState mVisibilityState;
    public final AspectRatioRecyclerView recyclerViewAspectRatios;
    public final ProgressBar progressBar2;
    public final AppCompatTextView textViewBitmapSizeHeight;
    /**
     * Last text state passed to setTextState. The same rule applies: assign it through the setter
     * to get a rebind.
     */
    public CropFragmentViewState mTextState;
    public final AppCompatTextView textViewBitmapSizeWidth;

    /**
     * The parameter order differs from the field order, and several parameters share a type (two
     * ProgressBar, two AppCompatTextView, two FrameLayout). A swapped argument still compiles but
     * wires the wrong view.
     */
    public CropBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            AppBarLayout appBarLayout,
            FrameLayout bottomContainer3,
            ProgressBar progressBar2,
            AppCompatTextView textViewBitmapSizeHeight,
            AppCompatTextView textViewBitmapSizeWidth,
            CropView cropView,
            AppCompatImageView imageViewSaveCroppedImage,
            AppCompatImageView imageViewCancel,
            LinearLayout layoutBitmapSizeDisplayer,
            ProgressBar progressBar1,
            AspectRatioRecyclerView recyclerViewAspectRatios,
            FrameLayout imageViewContainer
    ) {
        // _localFieldCount tells the base class how many observable fields it tracks for change
        // callbacks.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.bottomContainer3 = bottomContainer3;
        this.progressBar1 = progressBar1;
        this.textViewBitmapSizeHeight = textViewBitmapSizeHeight;
        this.textViewBitmapSizeWidth = textViewBitmapSizeWidth;
        this.cropView = cropView;
        this.imageViewCancel = imageViewCancel;
        this.imageViewSaveCroppedImage = imageViewSaveCroppedImage;
        this.layoutBitmapSizeDisplayer = layoutBitmapSizeDisplayer;
        this.progressBar2 = progressBar2;
        this.recyclerViewAspectRatios = recyclerViewAspectRatios;
        this.imageViewContainer = imageViewContainer;
    }

    /**
     * Implementations store the state and schedule a rebind instead of touching views directly.
     */
    public abstract void setVisibilityState(CroppedBitmapSaveViewState visibilityState);

    public abstract void setTextState(CropFragmentViewState textState);
}
