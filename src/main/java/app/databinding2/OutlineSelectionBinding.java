/*
 * Gives direct access to the outline selection panel's four pickers (color, dash, shape and text)
 * and the frame container that holds them. No variable is bound; the constructor stores the view
 * references once and the final fields keep them for the binding's life.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import net.branera.segmentationuilib.views.outline.OutlineColorSelectionView;
import net.branera.segmentationuilib.views.outline.view.dash.OutlineDashSelectionView;
import net.branera.segmentationuilib.views.outline.view.shape.OutlineShapeSelectionView;
import net.branera.segmentationuilib.views.outline.view.text.OutlineTextSelectionView;

public abstract class OutlineSelectionBinding extends ViewDataBinding {

  public final OutlineColorSelectionView colorSelection;
  public final OutlineDashSelectionView dashSelection;
  public final OutlineShapeSelectionView shapeSelection;
  public final OutlineTextSelectionView textSelection;
  public final FrameLayout container;

  /**
   * Each view is stored as received with no null check; localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  public OutlineSelectionBinding(Object bindingComponent, View root, int localFieldCount, OutlineColorSelectionView colorSelection, OutlineDashSelectionView dashSelection, OutlineShapeSelectionView shapeSelection, OutlineTextSelectionView textSelection, FrameLayout container) {
    super(bindingComponent, root, localFieldCount);
    this.colorSelection = colorSelection;
    this.dashSelection = dashSelection;
    this.shapeSelection = shapeSelection;
    this.textSelection = textSelection;
    this.container = container;
  }
}
