package app.ui.item;

import android.view.View;
import android.widget.FrameLayout;

import app.ui.adapter.DripItemState;

/**
 * Binding for the card item layout, with four fixed views and an item variable.
 */
public abstract class CardItemBinding extends androidx.databinding.ViewDataBinding {

    // The item is not kept by this binding.
    public DripItemState getItem() {
        return null;
    }

    /**
     * Implementations only mark the item dirty. The value is not stored, and getItem here returns
     * null.
     */
    public abstract void setItem(DripItemState item);
    public final androidx.cardview.widget.CardView cardView;
    public final FrameLayout containerFrame;
    public final FrameLayout imageFrame;
    public final androidx.appcompat.widget.AppCompatImageView previewImage;

    public CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.cardview.widget.CardView cardView, FrameLayout containerFrame, FrameLayout imageFrame, androidx.appcompat.widget.AppCompatImageView previewImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.containerFrame = containerFrame;
        this.imageFrame = imageFrame;
        this.previewImage = previewImage;
    }

}
