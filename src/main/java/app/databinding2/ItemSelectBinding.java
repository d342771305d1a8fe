/*
 * Base binding for a selectable card item. It holds the card, content frame, right-hand frame and
 * preview image, which the subclass constructor sets once, and it declares setItem for subclasses
 * to implement.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.background3.RemoveBackgroundItemViewState;

/**
 * Same four views as ItemContainerBinding, but the bound variable is a RemoveBackgroundItemViewState. This
 * class declares no field to hold it.
 */
public abstract class ItemSelectBinding extends ViewDataBinding {
  public final CardView containerCard;

  public final FrameLayout containerItem;

  public final FrameLayout containerRight;

  public final AppCompatImageView imageViewPreview;

  /**
   * The four views arrive already cast by the subclass from the array that mapBindings filled.
   */
  public ItemSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView containerCard, FrameLayout containerItem, FrameLayout containerRight,
      AppCompatImageView imageViewPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerCard = containerCard;
    this.containerItem = containerItem;
    this.containerRight = containerRight;
    this.imageViewPreview = imageViewPreview;
  }

  public abstract void setItem(RemoveBackgroundItemViewState item);

  public RemoveBackgroundItemViewState getItem() {
    return null;
  }
}
