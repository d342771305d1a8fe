/*
 * Abstract binding base that holds three image views, a LinearLayout and the current
 * CollectionNotDownloadedItem in the public mItem field. The constructor only stores the views a
 * subclass resolved. Subclasses implement setItem, and getItem returns mItem, which stays null
 * until something assigns it.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.sticker.collection.CollectionNotDownloadedItem;

public abstract class BaseItemActionBinding extends ViewDataBinding {
    public final AppCompatImageView imageViewBottom;
    public final AppCompatImageView imageViewIcon;
    public final AppCompatImageView imageViewTop;
    /**
     * Public, so it can be assigned directly without going through setItem.
     */
    public CollectionNotDownloadedItem mItem;
    public final LinearLayout mRoot;

    public BaseItemActionBinding(Object _bindingComponent, View root_, int localFieldCount, AppCompatImageView imageViewTop, AppCompatImageView imageViewIcon, AppCompatImageView imageViewBottom, LinearLayout root) {
        super(_bindingComponent, root_, localFieldCount);
        this.imageViewTop = imageViewTop;
        this.imageViewIcon = imageViewIcon;
        this.imageViewBottom = imageViewBottom;
        this.mRoot = root;
    }

    public abstract void setItem(CollectionNotDownloadedItem item);

    public CollectionNotDownloadedItem getItem() {
        return this.mItem;
    }
}
