/*
 * Base binding for a card layout. It exposes the card, two frame containers and a preview image as
 * public fields, and keeps the current ItemModel, which the subclass's setModel stores and
 * getModel returns.
 */
package portrait.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.item.ItemModel;

public abstract class ItemCardBindingBase extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final androidx.cardview.widget.CardView cardView;
  @NonNull
  public final android.widget.FrameLayout contentContainer;
  @NonNull
  public final android.widget.FrameLayout previewContainer;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imagePreview;
  /**
   * Null until setModel runs; the subclass reads it when a binding pass starts, so writes should
   * go through setModel to mark it dirty.
   */
  public ItemModel mModel;

  public ItemCardBindingBase(Object bindingComponent, View root, int localFieldCount, androidx.cardview.widget.CardView cardView, android.widget.FrameLayout contentContainer, android.widget.FrameLayout previewContainer, androidx.appcompat.widget.AppCompatImageView imagePreview) {
    super(bindingComponent, root, localFieldCount);
    this.cardView = cardView;
    this.contentContainer = contentContainer;
    this.previewContainer = previewContainer;
    this.imagePreview = imagePreview;
  }

  public abstract void setModel(@Nullable ItemModel model);

  @Nullable
  public ItemModel getModel() {
    return mModel;
  }
}
