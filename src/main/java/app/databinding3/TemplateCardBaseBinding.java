/*
 * Abstract data binding for a template card layout with a card root, two frame containers and a
 * preview image. It also holds a NoneTextureItemViewState variable that subclasses set through
 * setCardModel. The variable is protected and is read from outside through getCardModel.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import texture.viewstate.NoneTextureItemViewState;

public abstract class TemplateCardBaseBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final CardView cardRoot;
    @NonNull
    public final FrameLayout containerItem;
    @NonNull
    public final FrameLayout imageContainer;
    @NonNull
    public final AppCompatImageView previewImage;
    // variables
    protected NoneTextureItemViewState cardModel;

    //setters
    public abstract void setCardModel(@Nullable NoneTextureItemViewState cardModel);
    // getters
    @Nullable
    public NoneTextureItemViewState getCardModel() {
        return cardModel;
    }

    /**
     * containerItem and imageContainer are both FrameLayout, so a subclass that swaps them in its
     * super call still compiles. Keep the order matched to the layout.
     */
    public TemplateCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardRoot, FrameLayout containerItem, FrameLayout imageContainer
        , AppCompatImageView previewImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardRoot = cardRoot;
        this.containerItem = containerItem;
        this.imageContainer = imageContainer;
        this.previewImage = previewImage;
    }
}
