/*
 * Base binding for a selection panel. It holds a color selection view, an image portrait selection
 * view and a tab layout as public final fields, plus a PortraitControllerInitialViewState written
 * only through the abstract setModel.
 */
package portrait.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import portrait.PortraitControllerInitialViewState;

public abstract class SelectionBindingBase extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final net.branera.portraitlib.view.portrait.selection.color.ColorSelectionView colorSelectionView;
  @NonNull
  public final net.branera.portraitlib.view.portrait.selection.portrait.ImagePortraitSelectionView imagePortraitSelectionView;
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;
  /**
   * No getter is declared here; the subclass reads this field in its binding pass to configure the
   * tabs, so it stays null until setModel runs.
   */
  public PortraitControllerInitialViewState mModel;

  public SelectionBindingBase(Object bindingComponent, View root, int localFieldCount, net.branera.portraitlib.view.portrait.selection.color.ColorSelectionView colorSelectionView, net.branera.portraitlib.view.portrait.selection.portrait.ImagePortraitSelectionView imagePortraitSelectionView, com.google.android.material.tabs.TabLayout tabLayout) {
    super(bindingComponent, root, localFieldCount);
    this.colorSelectionView = colorSelectionView;
    this.imagePortraitSelectionView = imagePortraitSelectionView;
    this.tabLayout = tabLayout;
  }

  public abstract void setModel(@Nullable PortraitControllerInitialViewState model);
}
