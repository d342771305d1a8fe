/*
 * Holds the color font item's view state for a binding. setFontModel is left to subclasses, and
 * getFontModel returns whatever value they last stored.
 */
package app.ui.binding2;

import android.view.View;

import colorfont.ColorFontItemState;

public abstract class FontItemBindingBase extends androidx.databinding.ViewDataBinding {

  public ColorFontItemState mFontModel;

  public FontItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFontModel(ColorFontItemState fontModel);

  public ColorFontItemState getFontModel() {
    return mFontModel;
  }

}
