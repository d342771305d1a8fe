/*
 * Abstract binding of a share row. It holds the icon, container and name views and the bindable
 * item. Setting the item and applying it to the views is left to the subclass.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.res.ShareItemViewState;

/**
 * Binding of item_image_share: one share target, its icon above its name.
 */
public abstract class ItemBindingBase extends ViewDataBinding {

    public final ImageView imageViewShareItem;

    public final LinearLayout layoutShareItem;

    public final TextView textViewShareItem;

    @Bindable
    protected ShareItemViewState mItem;

    protected ItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageViewShareItem, LinearLayout layoutShareItem, TextView textViewShareItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewShareItem = imageViewShareItem;
        this.layoutShareItem = layoutShareItem;
        this.textViewShareItem = textViewShareItem;
    }

    public abstract void setItem(ShareItemViewState item);

    public ShareItemViewState getItem() {
        return mItem;
    }
}
