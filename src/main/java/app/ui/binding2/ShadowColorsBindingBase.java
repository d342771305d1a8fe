/*
 * Exposes the shadow color RecyclerView as a final field of a binding, set once in the
 * constructor. No variables are declared here.
 */
package app.ui.binding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ShadowColorsBindingBase extends androidx.databinding.ViewDataBinding {

  public final RecyclerView recyclerViewShadowColors;

  public ShadowColorsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewShadowColors) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewShadowColors = recyclerViewShadowColors;
  }

}
