/*
 * Holds the views of one sticker pack row and the item they show. The concrete binding fills these
 * fields from the inflated layout and implements setItem to store the item and schedule a rebind.
 * The fields are final, so each view stays fixed for the binding's whole life.
 */
package bindings2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import sticker.market.StickersMarketItemViewState;

/**
 * Binding base for one sticker pack row of the market: the preview area opens the detail
 * (primaryButton) and the footer button downloads or uses the pack (secondaryButton).
 */
public abstract class StickersMarketItemBinding extends ViewDataBinding {
    @NonNull public final RelativeLayout primaryButton;
    @NonNull public final AppCompatImageView previewImage;
    @NonNull public final AppCompatImageView priceBadge;
    @NonNull public final AppCompatTextView nameText;
    @NonNull public final FrameLayout secondaryButton;
    @NonNull public final AppCompatTextView buttonText;
    @NonNull public final ProgressBar progressBar;

    /**
     * Bindable, so the item's property id can be notified when it changes. It stays null until
     * setItem stores an item, which getItem then returns.
     */
    @Bindable
    protected StickersMarketItemViewState mItem;

    protected StickersMarketItemBinding(Object bindingComponent, View root, int localFieldCount,
                                        RelativeLayout primaryButton, AppCompatImageView previewImage,
                                        AppCompatImageView priceBadge, AppCompatTextView nameText,
                                        FrameLayout secondaryButton, AppCompatTextView buttonText,
                                        ProgressBar progressBar) {
        // localFieldCount is the number of observable fields the binding tracks; the shown
        // subclass passes 0.
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.previewImage = previewImage;
        this.priceBadge = priceBadge;
        this.nameText = nameText;
        this.secondaryButton = secondaryButton;
        this.buttonText = buttonText;
        this.progressBar = progressBar;
    }

    @Nullable
    public StickersMarketItemViewState getItem() {
        return mItem;
    }

    /**
     * Implementations store the item and mark it dirty; the views change on the next
     * executeBindings.
     */
    public abstract void setItem(@Nullable StickersMarketItemViewState item);
}
