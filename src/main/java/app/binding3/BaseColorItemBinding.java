/*
 * Abstract binding base that holds an image view, a view vi and the current CollectionHeader in
 * mColorInfo. Subclasses implement setColorInfo, which in ColorItemBinding stores the header and
 * schedules a rebind.
 */
package app.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.download3.CollectionHeader;

public abstract class BaseColorItemBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public CollectionHeader mColorInfo;
    public final View vi;

    public BaseColorItemBinding(Object _bindingComponent, View root_, int localFieldCount, AppCompatImageView imageView, View vi) {
        super(_bindingComponent, root_, localFieldCount);
        this.imageView = imageView;
        this.vi = vi;
    }

    public abstract void setColorInfo(CollectionHeader colorInfo);
}
