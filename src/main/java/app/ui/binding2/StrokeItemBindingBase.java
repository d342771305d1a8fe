/*
 * Holds the color stroke item's view state for a binding. setStrokeModel is left to subclasses,
 * and getStrokeModel returns whatever value they last stored.
 */
package app.ui.binding2;

import android.view.View;

import ui.colorstroke.ColorStrokeItemViewState;

public abstract class StrokeItemBindingBase extends androidx.databinding.ViewDataBinding {

  public ColorStrokeItemViewState mStrokeModel;

  public StrokeItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setStrokeModel(ColorStrokeItemViewState strokeModel);

  public ColorStrokeItemViewState getStrokeModel() {
    return mStrokeModel;
  }

}
