/*
 * Base binding with no exposed views that holds a nullable ColorPickerItemViewState, written by
 * the subclass's setState and read by getState; it is null until setState is first called.
 */
package portrait.binding;

import android.view.View;

import androidx.annotation.Nullable;

import app.colorpicker3.ColorPickerItemViewState;

public abstract class StateBindingBase extends androidx.databinding.ViewDataBinding {

  @Nullable
  public ColorPickerItemViewState mState;

  public StateBindingBase(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public abstract void setState(@Nullable ColorPickerItemViewState State);

  @Nullable
  public ColorPickerItemViewState getState() {
    return mState;
  }
}
