/*
 * Base binding for a list layout. It exposes its RecyclerView as a public field and keeps a
 * PortraitLayoutState model, which the subclass's setModel stores and getModel returns.
 */
package portrait.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.portrait3.PortraitLayoutState;

public abstract class PortraitListBindingBase extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  public PortraitLayoutState mModel;

  public PortraitListBindingBase(Object bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setModel(@Nullable PortraitLayoutState model);

  @Nullable
  public PortraitLayoutState getModel() {
    return mModel;
  }
}
