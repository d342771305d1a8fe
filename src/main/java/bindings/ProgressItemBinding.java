/*
 * Abstract data-binding class for an item layout. It keeps final references to a card, two
 * FrameLayouts and a preview image, plus the ImageFxItemViewState that subclasses store and bind.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.selection.ui.ImageFxItemViewState;

public abstract class ProgressItemBinding extends ViewDataBinding {

    /**
     * The card is a child view here, not the layout root; the root is held by the subclass, so
     * getRoot() does not return this card.
     */
    @NonNull
    public final CardView cardViewRoot;

    @NonNull
    public final FrameLayout containerItem;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final AppCompatImageView imageViewPreview;

    /**
     * Null until setViewModel stores a value.
     */
    protected ImageFxItemViewState viewModel;

    public ProgressItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cardViewRoot, FrameLayout containerItem, FrameLayout frameContainer, AppCompatImageView imageViewPreview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardViewRoot = cardViewRoot;
        this.containerItem = containerItem;
        this.frameContainer = frameContainer;
        this.imageViewPreview = imageViewPreview;
    }

    public abstract void setViewModel(@Nullable ImageFxItemViewState viewModel);

    @Nullable 
    public ImageFxItemViewState getViewModel() {
        return viewModel;
    }
}
