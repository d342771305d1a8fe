/*
 * Holds the views of a thumbnail card (card, item container, preview container and preview image)
 * plus the NoneSpiralItemViewState a subclass shows in them. setItem is abstract; the subclass
 * stores the item and schedules the rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.spiral.NoneSpiralItemViewState;

public abstract class ThumbnailItemBinding extends ViewDataBinding {

  /**
   * Public and non-final; it stays null until setItem runs, and getItem returns it unchanged.
   */
  public NoneSpiralItemViewState mItem;
  public final CardView cardView;
  public final FrameLayout containerItem;
  public final FrameLayout previewContainer;
  public final AppCompatImageView imageViewPreview;

  public ThumbnailItemBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, FrameLayout containerItem, FrameLayout previewContainer, AppCompatImageView imageViewPreview) {
    super(bindingComponent, root, localFieldCount);
    this.cardView = cardView;
    this.containerItem = containerItem;
    this.previewContainer = previewContainer;
    this.imageViewPreview = imageViewPreview;
  }

  public NoneSpiralItemViewState getItem() {
    return mItem;
  }

  public abstract void setItem(NoneSpiralItemViewState Item);
}
