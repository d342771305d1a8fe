/*
 * Abstract base holding the views of a story feed ad item, a progress bar and a LinearLayout
 * container, with no bindable model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

public abstract class ItemStoryFeedAdBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  /**
   * Takes the progress bar before the container, matching the subclass's slots 1 and 2.
   */
  public ItemStoryFeedAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentLoadingProgressBar progressBar, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.progressBar = progressBar;
  }
}
