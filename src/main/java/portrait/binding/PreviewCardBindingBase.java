/*
 * Base binding for a preview card. It exposes the card, a content container, a preview container
 * and a preview image, and keeps a PlaceholderItemViewState that the subclass setter stores and
 * getModel returns.
 */
package portrait.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.item.PlaceholderItemViewState;

public abstract class PreviewCardBindingBase extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final androidx.cardview.widget.CardView cardView;
  @NonNull
  public final android.widget.FrameLayout contentContainer;
  @NonNull
  public final android.widget.FrameLayout previewContainer;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imagePreview;
  /**
   * Null until setModel is called; the subclass reads it at the start of each binding pass.
   */
  public PlaceholderItemViewState mModel;

  public PreviewCardBindingBase(Object bindingComponent, View root, int localFieldCount, androidx.cardview.widget.CardView cardView, android.widget.FrameLayout contentContainer, android.widget.FrameLayout previewContainer, androidx.appcompat.widget.AppCompatImageView imagePreview) {
    super(bindingComponent, root, localFieldCount);
    this.cardView = cardView;
    this.contentContainer = contentContainer;
    this.previewContainer = previewContainer;
    this.imagePreview = imagePreview;
  }

  public abstract void setModel(@Nullable PlaceholderItemViewState model);

  @Nullable
  public PlaceholderItemViewState getModel() {
    return mModel;
  }
}
