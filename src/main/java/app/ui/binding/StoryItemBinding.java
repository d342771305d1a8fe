/*
 * Abstract binding for one story feed cell. It exposes the image view and the
 * StoryFeedItemViewState that is currently bound, and a subclass defines how setItem schedules the
 * rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.story.ui.StoryFeedItemViewState;

public abstract class StoryItemBinding extends ViewDataBinding {

    /**
     * This field is written only by setItem in StoryItemBindingImpl, and getItem returns it as it
     * is.
     */
    protected StoryFeedItemViewState item;
    public final AppCompatImageView imageView;

    public StoryItemBinding(Object obj, View root, int i, AppCompatImageView imageView) {
        super(obj, root, i);
        this.imageView = imageView;
    }

    public StoryFeedItemViewState getItem() {
        return item;
    }

    public abstract void setItem(StoryFeedItemViewState item);
}
