/*
 * Base for a shape picker item binding that holds the shape image, its frame container and the
 * bound OutlineShapeItemViewState. Subclasses implement setShape and store the value in shape,
 * which getShape returns.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import outlineshape.OutlineShapeItemViewState;

public abstract class ShapeItemBinding extends ViewDataBinding {
  public final AppCompatImageView imageViewShape;

  public final FrameLayout container;

  /**
   * Null until a subclass's setShape stores a value.
   */
  protected OutlineShapeItemViewState shape;

  public ShapeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageViewShape, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewShape = imageViewShape;
    this.container = container;
  }

  public abstract void setShape(OutlineShapeItemViewState shape);

  public OutlineShapeItemViewState getShape() {
    return shape;
  }
}
