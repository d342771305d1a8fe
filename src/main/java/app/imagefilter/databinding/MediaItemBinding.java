/*
 * Abstract binding for a filter list item that holds a thumbnail image view and a
 * FilterItemViewState variable; the subclass implements the setter, and the getter returns the
 * last value set.
 */
package app.imagefilter.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.filter4.FilterItemViewState;

public abstract class MediaItemBinding extends ViewDataBinding {

    protected FilterItemViewState mediaItem;
    public final AppCompatImageView thumbnailView;

    public MediaItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView thumbnailView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnailView = thumbnailView;
    }

    // public abstract bindings
    public abstract void setMediaItem(FilterItemViewState mediaItem);

    public FilterItemViewState getMediaItem() { return mediaItem; }
}
