/*
 * Declares the poster card item's data binding. It holds final handles to the card, its item
 * container, background view and preview image, plus a posterItem slot that the subclass setter
 * fills and getPosterItem returns, null until first set.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.poster.ImageItemViewState;

public abstract class ItemPosterCardBinding extends ViewDataBinding {

    public final CardView cardViewRoot;

    public final FrameLayout containerItem;

    /**
     * Held as a plain View, so only generic View calls such as setVisibility apply to it.
     */
    public final View viewBackground;

    public final AppCompatImageView imageViewPreview;

    protected ImageItemViewState posterItem;

    public ItemPosterCardBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardViewRoot, FrameLayout containerItem, View viewBackground, AppCompatImageView imageViewPreview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardViewRoot = cardViewRoot;
        this.containerItem = containerItem;
        this.viewBackground = viewBackground;
        this.imageViewPreview = imageViewPreview;
    }

    public abstract void setPosterItem(ImageItemViewState PosterItem);

    public ImageItemViewState getPosterItem() {
        return posterItem;
    }

}
