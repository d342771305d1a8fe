/*
 * Exposes the preset RecyclerView as a final field of a binding, set once by the constructor. The
 * base binds no variables.
 */
package app.ui.binding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class PresetBindingBase extends androidx.databinding.ViewDataBinding {

  public final RecyclerView recyclerViewPreset;

  public PresetBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewPreset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewPreset = recyclerViewPreset;
  }

}
