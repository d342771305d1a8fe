package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.keyboard.StickerKeyboardItem;

/**
 * Custom view of the ad tab in the sticker keyboard: a single image loaded from the item's url.
 */
public abstract class AdTabItemBinding extends ViewDataBinding {
    public final AppCompatImageView imageViewTabIcon;

    @Bindable
    protected StickerKeyboardItem.AdItem mItem;

    public AdTabItemBinding(Object _bindingComponent, View root_, int localFieldCount, AppCompatImageView imageViewTabIcon) {
        super(_bindingComponent, root_, localFieldCount);
        this.imageViewTabIcon = imageViewTabIcon;
    }

    public StickerKeyboardItem.AdItem getItem() {
        return mItem;
    }

    public abstract void setItem(StickerKeyboardItem.AdItem item);
}
