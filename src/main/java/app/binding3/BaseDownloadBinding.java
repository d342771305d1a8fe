/*
 * Abstract binding base that holds three image views, a RelativeLayout and the current
 * CollectionDownloadingItem in a protected field. Subclasses pass views they have already resolved
 * to the constructor and implement setItem to store the item. getItem returns that field, which
 * stays null until a subclass assigns it.
 */
package app.binding3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.download3.CollectionDownloadingItem;

public abstract class BaseDownloadBinding extends ViewDataBinding {
    public final AppCompatImageView imageViewBottom;
    public final AppCompatImageView imageViewIcon;
    public final AppCompatImageView imageViewTop;
    protected CollectionDownloadingItem item;
    /**
     * This is whatever RelativeLayout the subclass passes, not necessarily the binding's root
     * view; DownloadBinding passes slot 8 here and keeps its root in slot 0.
     */
    public final RelativeLayout mRoot;

    public BaseDownloadBinding(Object _bindingComponent, View root_, int localFieldCount, AppCompatImageView imageViewTop, AppCompatImageView imageViewIcon, AppCompatImageView imageViewBottom, RelativeLayout root) {
        super(_bindingComponent, root_, localFieldCount);
        this.imageViewTop = imageViewTop;
        this.imageViewIcon = imageViewIcon;
        this.imageViewBottom = imageViewBottom;
        this.mRoot = root;
    }

    public abstract void setItem(CollectionDownloadingItem item);

    public CollectionDownloadingItem getItem() {
        return item;
    }
}
