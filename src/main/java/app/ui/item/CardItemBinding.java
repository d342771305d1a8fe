/*
 * Base data-binding class for a card item that shows a preview image and carries one DripItemState
 * as its bound variable. Subclasses store the item and turn changes into view updates.
 */
package app.ui.item;

import android.view.View;
import android.widget.FrameLayout;

import app.ui.adapter.DripItemState;

public abstract class CardItemBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Written by the subclass's setItem and read back through getItem.
     */
    protected DripItemState mItem;

    public DripItemState getItem() {
        return mItem;
    }

    /**
     * Implementations store the item and mark it dirty.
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
