/*
 * Abstract data-binding class for a preview item layout. It keeps final references to a CardView,
 * two FrameLayouts and an image view, plus a NoneFxItemViewState that subclasses store and bind in
 * setViewModel.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.selection.ui.NoneFxItemViewState;

public abstract class ItemPreviewBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final FrameLayout containerItem;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final AppCompatImageView imageViewPreview;

    protected NoneFxItemViewState viewModel;

    /**
     * containerItem and frameContainer share the FrameLayout type, so a caller that swaps them
     * still compiles and binds visibility to the wrong container.
     */
    public ItemPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cardView, FrameLayout containerItem, FrameLayout frameContainer, AppCompatImageView imageViewPreview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.containerItem = containerItem;
        this.frameContainer = frameContainer;
        this.imageViewPreview = imageViewPreview;
    }

    public abstract void setViewModel(@Nullable NoneFxItemViewState viewModel);

    @Nullable 
    public NoneFxItemViewState getViewModel() {
        return viewModel;
    }
}
