/*
 * Base binding that holds one FrameLayout. The subclass constructor passes it in, and it is kept
 * in a public final field for callers.
 */
package portrait.binding;

import android.view.View;
import android.widget.FrameLayout;

public abstract class FrameBindingBase extends androidx.databinding.ViewDataBinding {

  public final FrameLayout frameLayout;

  public FrameBindingBase(Object bindingComponent, View root, int localFieldCount, FrameLayout frameLayout) {
    super(bindingComponent, root, localFieldCount);
    this.frameLayout = frameLayout;
  }
}
