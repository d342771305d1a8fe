/*
 * Abstract binding base that holds a crop controller view and a tab bar, plus a
 * MainBottomViewState variable whose setter a subclass must implement; getViewModel() returns the
 * stored field, which is null until something assigns mViewModel.
 */
package app.ui.binding5;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.editor.MainBottomViewState;

import com.google.android.material.tabs.TabLayout;

import net.branera.photoeditorlib.main.view.CropControllerView;

public abstract class CropBinding extends ViewDataBinding {

  public final CropControllerView cropControllerView;
  public final TabLayout tabLayout;

  public MainBottomViewState mViewModel;

  public CropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CropControllerView cropControllerView, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cropControllerView = cropControllerView;
    this.tabLayout = tabLayout;
  }

  public abstract void setViewModel(MainBottomViewState viewModel);
  public MainBottomViewState getViewModel() { return mViewModel; }
  /** The tab bar under its view id, tabLayoutPhotoEditor. */
  public TabLayout getTabLayoutPhotoEditor() { return tabLayout; }
}
