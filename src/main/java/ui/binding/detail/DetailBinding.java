/*
 * Base for a list item layout with one title text view and one bound DetailItem held in mItem; the
 * subclass's setItem stores the item and schedules the rebind.
 */
package ui.binding.detail;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.aspectratio.DetailItem;

public abstract class DetailBinding extends ViewDataBinding {
    public DetailItem mItem;
    public final AppCompatTextView title;

    public DetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            AppCompatTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

    public abstract void setItem(DetailItem item);

    public DetailItem getItem() {
        return mItem;
    }
}
