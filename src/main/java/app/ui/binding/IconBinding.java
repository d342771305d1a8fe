/*
 * Abstract base for layouts bound to a StoryFeedItemViewState. It keeps the icon image view and
 * the model field and exposes getModel, which returns whatever was last set, possibly null.
 * Subclasses implement setModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.story.ui.StoryFeedItemViewState;

public abstract class IconBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @Bindable
  public StoryFeedItemViewState mModel;

  public IconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  public abstract void setModel(@Nullable StoryFeedItemViewState model);

  @Nullable
  public StoryFeedItemViewState getModel() {
    return mModel;
  }
}
