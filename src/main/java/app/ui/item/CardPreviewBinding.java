/*
 * Base binding for a card preview item, exposing the card, the item and remove containers and the
 * preview image, plus the NoneBackgroundItemViewState that subclasses store in mModel. The
 * constructor assigns the views in parameter order, so subclasses must pass the card, the item
 * container, the remove container and the image in that order.
 */
package app.ui.item;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import background2.NoneBackgroundItemViewState;

public abstract class CardPreviewBinding extends androidx.databinding.ViewDataBinding {


    // bindings
    public final CardView cardView;
    public final FrameLayout containerItem;
    public final FrameLayout containerRemove;
    public final AppCompatImageView imageView;
    // variables
    public NoneBackgroundItemViewState mModel;

    public CardPreviewBinding(Object bindingComponent, View root, int localFieldCount
        , CardView cardView
        , FrameLayout containerItem
        , FrameLayout containerRemove
        , AppCompatImageView imageView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.containerItem = containerItem;
        this.containerRemove = containerRemove;
        this.imageView = imageView;
    }

    public abstract void setModel(NoneBackgroundItemViewState Model);


    public NoneBackgroundItemViewState getModel() {
        return mModel;
    }

}
