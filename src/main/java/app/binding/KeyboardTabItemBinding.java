/*
 * Base binding for a category tab. It holds the two views the layout provides, the tab icon and
 * the new-item badge, and the bound CategoryItem. Subclasses must implement setItem. getItem
 * returns the last stored mItem, or null before any item is set.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.keyboard.StickerKeyboardItem;

/**
 * Custom view of one category tab in the sticker keyboard: the category icon and a "new" badge.
 */
public abstract class KeyboardTabItemBinding extends ViewDataBinding {
    public final AppCompatImageView imageViewTabIcon;
    public final View viewNewBadge;

    @Bindable
    protected StickerKeyboardItem.CategoryItem mItem;

    public KeyboardTabItemBinding(Object _bindingComponent, View root_, int localFieldCount, AppCompatImageView imageViewTabIcon, View viewNewBadge) {
        super(_bindingComponent, root_, localFieldCount);
        this.imageViewTabIcon = imageViewTabIcon;
        this.viewNewBadge = viewNewBadge;
    }

    public StickerKeyboardItem.CategoryItem getItem() {
        return mItem;
    }

    public abstract void setItem(StickerKeyboardItem.CategoryItem item);
}
