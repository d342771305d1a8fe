/*
 * Groups the shadow adjust, color selection and position controller views with a TabLayout as
 * final fields of a binding. Each is assigned once from the constructor's arguments. The base
 * declares no variables, so any coordination between the tabs and the three controllers happens
 * outside it.
 */
package app.ui.binding2;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

import net.branera.texteditorlib.ui.view.shadow.adjust.ShadowAdjustControllerView;
import net.branera.texteditorlib.ui.view.shadow.color.ShadowColorSelectionView;
import net.branera.texteditorlib.ui.view.shadow.position.ShadowPositionControllerView;

public abstract class ShadowControllersBindingBase extends androidx.databinding.ViewDataBinding {

  public final ShadowAdjustControllerView shadowAdjustControllerView;

  public final ShadowColorSelectionView shadowColorSelectionView;

  public final ShadowPositionControllerView shadowPositionControllerView;

  public final TabLayout tabLayout;

  /**
   * The arguments are stored as given, without checks, and _localFieldCount goes straight to
   * ViewDataBinding.
   */
  public ShadowControllersBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowAdjustControllerView shadowAdjustControllerView,
      ShadowColorSelectionView shadowColorSelectionView,
      ShadowPositionControllerView shadowPositionControllerView, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shadowAdjustControllerView = shadowAdjustControllerView;
    this.shadowColorSelectionView = shadowColorSelectionView;
    this.shadowPositionControllerView = shadowPositionControllerView;
    this.tabLayout = tabLayout;
  }

}
