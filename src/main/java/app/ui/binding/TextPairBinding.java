/*
 * Abstract base for a hint feed row holding an icon image view, title and subtitle text views, and
 * a @Bindable HintFeedItemViewState. TextPairBindingImpl sets the model and fills the views.
 * getModel returns whatever was last set, possibly null.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.hints.feed.HintFeedItemViewState;

public abstract class TextPairBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @Bindable
  public HintFeedItemViewState mModel;

  /**
   * The views arrive as title, subtitle, icon, which reverses their slot order of 3, 2, 1 in the
   * subclass.
   */
  public TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public abstract void setModel(@Nullable HintFeedItemViewState model);

  @Nullable
  public HintFeedItemViewState getModel() {
    return mModel;
  }
}
