package app.ui.binding2;

import android.view.View;

import colorbackground.ColorBackgroundItemState;

/**
 * Holds one color background item model; the subclass setter stores it and schedules a rebind.
 */
public abstract class BackgroundItemBindingBase extends androidx.databinding.ViewDataBinding {

  public ColorBackgroundItemState mBackgroundModel;

  public BackgroundItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public ColorBackgroundItemState getBackgroundModel() {
    return mBackgroundModel;
  }

  public abstract void setBackgroundModel(ColorBackgroundItemState backgroundModel);

}
