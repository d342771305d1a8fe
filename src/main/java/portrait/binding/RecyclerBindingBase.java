/*
 * Base binding that holds a RecyclerView in a public final field, set once by the subclass
 * constructor; it declares no model.
 */
package portrait.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class RecyclerBindingBase extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public RecyclerBindingBase(Object bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
  }
}
