/*
 * Exposes a title text view and its frame container through final fields, and declares setItem for
 * a PreviewItem. getItem returns null whatever was passed to setItem.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import text.outline.PreviewItem;

public abstract class TitleViewBinding extends ViewDataBinding {

  public final FrameLayout container;
  public final AppCompatTextView titleView;

  /**
   * The container comes first, matching slot 0 of the subclass's array, and the title view second.
   */
  public TitleViewBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container, AppCompatTextView titleView) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.titleView = titleView;
  }

  // the item is never kept by this binding
  public PreviewItem getItem() {
    return null;
  }

  public abstract void setItem(PreviewItem item);
}
