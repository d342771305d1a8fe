/*
 * Abstract binding base with no views of its own; it holds only the current CollectionFetchingItem
 * and requires subclasses to supply setProgressInfo.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.download3.CollectionFetchingItem;

public abstract class BaseProgressInfoBinding extends ViewDataBinding {
    public CollectionFetchingItem mProgressInfo;

    public BaseProgressInfoBinding(Object _bindingComponent, View root_, int localFieldCount) {
        super(_bindingComponent, root_, localFieldCount);
    }

    public abstract void setProgressInfo(CollectionFetchingItem progressInfo);
}
