/*
 * Base for a gradient swatch item binding that holds the swatch view, its frame container and the
 * bound OutlineColorItemViewState. Subclasses implement setGradient, and getGradient returns the
 * value they last stored in gradient.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import ui.outline.OutlineColorItemViewState;

public abstract class GradientItemBinding extends ViewDataBinding {
  public final View viewGradient;

  public final FrameLayout container;

  protected OutlineColorItemViewState gradient;

  public GradientItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View viewGradient, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewGradient = viewGradient;
    this.container = container;
  }

  public abstract void setGradient(OutlineColorItemViewState gradient);

  public OutlineColorItemViewState getGradient() {
    return gradient;
  }
}
