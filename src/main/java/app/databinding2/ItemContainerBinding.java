/*
 * Base binding for a card item with a content frame, a right-hand frame and a preview image, bound
 * to a NoneBackgroundItemViewState. The views are fixed at construction. Subclasses implement
 * setItem and store the value in item, which getItem returns.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.background3.NoneBackgroundItemViewState;

public abstract class ItemContainerBinding extends ViewDataBinding {
  public final CardView containerCard;

  public final FrameLayout containerItem;

  public final FrameLayout containerRight;

  public final AppCompatImageView imageViewPreview;

  /**
   * Null until a subclass's setItem stores a value.
   */
  protected NoneBackgroundItemViewState item;

  public ItemContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView containerCard, FrameLayout containerItem, FrameLayout containerRight,
      AppCompatImageView imageViewPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerCard = containerCard;
    this.containerItem = containerItem;
    this.containerRight = containerRight;
    this.imageViewPreview = imageViewPreview;
  }

  public abstract void setItem(NoneBackgroundItemViewState item);

  public NoneBackgroundItemViewState getItem() {
    return item;
  }
}
