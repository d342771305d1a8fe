/*
 * Declares a binding that holds one label text view and a FontItemViewState. The view is fixed at
 * construction, how setLabelState applies the state is left to a subclass, and getLabelState
 * returns the stored field.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.fonts5.FontItemViewState;

public abstract class LabelBindingBase extends androidx.databinding.ViewDataBinding {

  public final AppCompatTextView labelView;

  public FontItemViewState mLabelState;

  public LabelBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
  }

  public abstract void setLabelState(FontItemViewState labelState);

  public FontItemViewState getLabelState() {
    return mLabelState;
  }

}
