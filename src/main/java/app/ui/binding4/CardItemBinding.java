/*
 * Base binding type for a card layout. It holds final references to the card, its frame container,
 * a divider and a preview image, plus the CardItemModel the card shows. The subclass supplies the
 * views and decides how the model drives them.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.filter.card.CardItemModel;

public abstract class CardItemBinding extends ViewDataBinding {

    /**
     * CardItemBindingImpl.setItem assigns this. It stays null until then, and getItem returns it
     * unchanged.
     */
    public CardItemModel item;

    public final CardView cardRoot;

    public final FrameLayout frameContainer;

    public final View viewDivider;

    public final AppCompatImageView imagePreview;

    public CardItemBinding(
            final Object bindingComponent,
            final View root,
            final int localFieldCount,
            final CardView cardRoot,
            final FrameLayout frameContainer,
            final View viewDivider,
            final AppCompatImageView imagePreview) {

        super(bindingComponent, root, localFieldCount);

        this.cardRoot = cardRoot;
        this.frameContainer = frameContainer;
        this.viewDivider = viewDivider;
        this.imagePreview = imagePreview;
    }

    public CardItemModel getItem() {
        return item;
    }
}
