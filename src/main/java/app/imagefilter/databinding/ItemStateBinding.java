/*
 * Abstract binding for a list item that holds one image view and a VisibilityState variable; the
 * subclass implements the setter, and getItemState returns whatever was last set.
 */
package app.imagefilter.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.filter4.VisibilityState;

public abstract class ItemStateBinding extends ViewDataBinding {

    protected VisibilityState itemState;
    public final AppCompatImageView imageView;

    public ItemStateBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    // public abstract bindings
    public abstract void setItemState(VisibilityState itemState);

    public VisibilityState getItemState() { return itemState; }
}
