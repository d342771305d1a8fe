/*
 * Abstract binding base that stores a text view and a public CollectionFetchingItem field. It
 * declares no setter, so mProgressInfo is assigned directly.
 */
package app.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.download3.CollectionFetchingItem;

public abstract class BaseTextProgressBinding extends ViewDataBinding {
    public CollectionFetchingItem mProgressInfo;
    public final AppCompatTextView textView;

    public BaseTextProgressBinding(Object _bindingComponent, View root_, int localFieldCount, AppCompatTextView textView) {
        super(_bindingComponent, root_, localFieldCount);
        this.textView = textView;
    }
}
