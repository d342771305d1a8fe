/*
 * Exposes a text panel's container and its two lists, one for text colours and one for text,
 * through final fields set once by the constructor. No variable is bound.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TextColorPanelBinding extends ViewDataBinding {

  public final LinearLayout container;
  public final RecyclerView textColorRecyclerView;
  public final RecyclerView textRecyclerView;

  /**
   * The container comes first here, while the subclass takes it from slot 0 of its array.
   */
  public TextColorPanelBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, RecyclerView textColorRecyclerView, RecyclerView textRecyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.textColorRecyclerView = textColorRecyclerView;
    this.textRecyclerView = textRecyclerView;
  }
}
