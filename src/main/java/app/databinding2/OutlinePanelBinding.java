/*
 * Keeps three views of the outline panel, an edit view, a main view and the frame container around
 * them, for callers to use directly. There is no bound variable; the constructor stores the view
 * references once and they never change.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import net.branera.segmentationuilib.views.outline.view.OutlineEditView;
import net.branera.segmentationuilib.views.outline.view.OutlineMainView;

public abstract class OutlinePanelBinding extends ViewDataBinding {

  public final OutlineEditView outlineEditView;
  public final OutlineMainView outlineMainView;
  public final FrameLayout container;

  public OutlinePanelBinding(Object bindingComponent, View root, int localFieldCount, OutlineEditView outlineEditView, OutlineMainView outlineMainView, FrameLayout container) {
    super(bindingComponent, root, localFieldCount);
    this.outlineEditView = outlineEditView;
    this.outlineMainView = outlineMainView;
    this.container = container;
  }
}
