/*
 * Holds typed references to a card item's views together with the CustomBackgroundItemViewState
 * they display. A concrete subclass pulls the views out of the inflated layout, passes them to
 * this constructor, and implements setViewState so that storing a state also schedules a rebind;
 * getViewState returns the last stored state.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.background3.CustomBackgroundItemViewState;

public abstract class CardItemBinding
  extends ViewDataBinding
{
  public final CardView cardView;
  public final FrameLayout containerFrame;
  public final FrameLayout contentFrame;
  /**
   * Written by the subclass setter and read by its executeBindings. A null value is accepted and
   * binds default values.
   */
  public CustomBackgroundItemViewState mViewState;
  public final AppCompatImageView previewImage;
  
  public CardItemBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, FrameLayout containerFrame, FrameLayout contentFrame, AppCompatImageView previewImage)
  {
    super(bindingComponent, root, localFieldCount);
    this.cardView = cardView;
    this.containerFrame = containerFrame;
    this.contentFrame = contentFrame;
    this.previewImage = previewImage;
  }
  
  public CustomBackgroundItemViewState getViewState()
  {
    return mViewState;
  }
  
  public abstract void setViewState(CustomBackgroundItemViewState viewState);
}
