/*
 * Holds typed references to the views of an image background item together with the
 * ImageBackgroundItemViewState they display. A concrete subclass maps the views out of the layout,
 * passes them in, and implements setViewState so that storing a state also schedules a rebind;
 * getViewState returns the last stored state.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.background3.ImageBackgroundItemViewState;

public abstract class DashItemBinding
  extends ViewDataBinding
{
  public final CardView cardView;
  public final FrameLayout containerFrame;
  public final FrameLayout contentFrame;
  /**
   * Written by the subclass setter and read by its executeBindings. Null is accepted and binds
   * default values.
   */
  public ImageBackgroundItemViewState mViewState;
  public final AppCompatImageView previewImage;
  
  public DashItemBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, FrameLayout containerFrame, FrameLayout contentFrame, AppCompatImageView previewImage)
  {
    super(bindingComponent, root, localFieldCount);
    this.cardView = cardView;
    this.containerFrame = containerFrame;
    this.contentFrame = contentFrame;
    this.previewImage = previewImage;
  }
  
  public ImageBackgroundItemViewState getViewState()
  {
    return mViewState;
  }
  
  public abstract void setViewState(ImageBackgroundItemViewState viewState);
}
