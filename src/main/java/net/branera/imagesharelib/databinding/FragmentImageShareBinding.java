/*
 * Holds the fourteen views of the share screen layout, each handed in once through the
 * constructor, and the shareItem state that the bound views read. The state is set only through
 * the abstract setShareItem, whose implementation marks it for the next binding pass. getShareItem
 * gives back whatever was last set, or null before that.
 */
package net.branera.imagesharelib.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import net.branera.imagesharelib.ShareFragmentViewState;

/**
 * Binding of fragment_image_share: toolbar with back, status and home; the preview; the row of
 * share targets; the native ad container; the pro card; and the container the viewers open in.
 * The shareItem state sets the status text, the progress, the placeholder and the pro card.
 */
public abstract class FragmentImageShareBinding extends ViewDataBinding {

    public final ImageView backButton;

    public final FrameLayout containerPreview;

    public final TextView homeButton;

    public final ImageView imageViewProBadge;

    public final ImageView imageViewProCard;

    public final LinearLayout layoutContainerShareItems;

    public final FrameLayout layoutProCard;

    public final LinearLayout nativeAdContainerFront;

    public final FrameLayout previewContainer;

    public final ImageView previewImage;

    public final ImageView previewPlaceholder;

    public final ProgressBar progressBar;

    public final Button subscribeButton;

    public final TextView textViewStatus;

    /**
     * Stays null until setShareItem is called. The implementation skips its binding pass while
     * this is null.
     */
    @Bindable
    protected ShareFragmentViewState mShareItem;

    /**
     * _localFieldCount is the number of observable fields the subclass watches. The views must
     * arrive in the order of these parameters, because each one is stored as it is given.
     */
    protected FragmentImageShareBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, FrameLayout containerPreview, TextView homeButton, ImageView imageViewProBadge, ImageView imageViewProCard, LinearLayout layoutContainerShareItems, FrameLayout layoutProCard, LinearLayout nativeAdContainerFront, FrameLayout previewContainer, ImageView previewImage, ImageView previewPlaceholder, ProgressBar progressBar, Button subscribeButton, TextView textViewStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.containerPreview = containerPreview;
        this.homeButton = homeButton;
        this.imageViewProBadge = imageViewProBadge;
        this.imageViewProCard = imageViewProCard;
        this.layoutContainerShareItems = layoutContainerShareItems;
        this.layoutProCard = layoutProCard;
        this.nativeAdContainerFront = nativeAdContainerFront;
        this.previewContainer = previewContainer;
        this.previewImage = previewImage;
        this.previewPlaceholder = previewPlaceholder;
        this.progressBar = progressBar;
        this.subscribeButton = subscribeButton;
        this.textViewStatus = textViewStatus;
    }

    /**
     * Implementations store the state and schedule a rebind. The views change later, in the
     * binding pass, not in this call.
     */
    public abstract void setShareItem(ShareFragmentViewState shareItem);

    public ShareFragmentViewState getShareItem() {
        return mShareItem;
    }
}
