/*
 * Exposes the views of an outline tab panel: a tab bar, a divider, an outline draw controller view
 * and the container around them. The subclass constructor passes them in once. No variable is
 * bound, so these references are the only state.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import net.branera.segmentationuilib.views.outline.view.OutlineDrawControllerView;

public abstract class TabOutlineBinding extends ViewDataBinding {
  public final OutlineDrawControllerView outlineDrawControllerView;

  public final RelativeLayout container;

  public final TabLayout tabLayoutOutline;

  public final View viewDivider;

  public TabOutlineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OutlineDrawControllerView outlineDrawControllerView, RelativeLayout container,
      TabLayout tabLayoutOutline, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.outlineDrawControllerView = outlineDrawControllerView;
    this.container = container;
    this.tabLayoutOutline = tabLayoutOutline;
    this.viewDivider = viewDivider;
  }
}
