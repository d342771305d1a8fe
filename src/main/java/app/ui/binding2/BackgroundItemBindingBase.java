/*
 * Holds the background color item's view state for a binding. Subclasses decide how assigning it
 * updates views, and the getter returns whatever value they last stored.
 */
package app.ui.binding2;

import android.view.View;

import coloritems.ColorItemViewState;

public abstract class BackgroundItemBindingBase extends androidx.databinding.ViewDataBinding {

  public ColorItemViewState mBackgroundModel;

  public BackgroundItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public ColorItemViewState getBackgroundModel() {
    return mBackgroundModel;
  }

  public abstract void setBackgroundModel(ColorItemViewState backgroundModel);

}
