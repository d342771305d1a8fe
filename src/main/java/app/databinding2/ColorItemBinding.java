/*
 * Base for a color swatch item binding that holds the frame container and the bound
 * OutlineItemViewState. It leaves setColor to subclasses, and getColor returns whatever they last
 * stored in color.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import outline.OutlineItemViewState;

public abstract class ColorItemBinding extends ViewDataBinding {
  public final FrameLayout container;

  protected OutlineItemViewState color;

  public ColorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setColor(OutlineItemViewState color);

  public OutlineItemViewState getColor() {
    return color;
  }
}
