/*
 * Holds the spiral settings panel's views (two seek bars, a category tab strip and a list) and the
 * SpiralSettings value a subclass binds to them. Unlike the other settings bindings there is no
 * getter, so mSettings is read directly. setSettings is abstract and left to the subclass.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import events.SpiralSettings;

public abstract class SpiralSettingsBinding extends ViewDataBinding {

  /**
   * Null until a subclass's setSettings stores a value.
   */
  public SpiralSettings mSettings;
  public final AppCompatSeekBar seekBar;
  public final TabLayout spiralCategoriesTabLayout;
  public final RecyclerView spiralRecyclerView;
  public final AppCompatSeekBar secondSeekBar;

  public SpiralSettingsBinding(Object bindingComponent, View root, int localFieldCount, AppCompatSeekBar seekBar, TabLayout spiralCategoriesTabLayout, RecyclerView spiralRecyclerView, AppCompatSeekBar secondSeekBar) {
    super(bindingComponent, root, localFieldCount);
    this.seekBar = seekBar;
    this.spiralCategoriesTabLayout = spiralCategoriesTabLayout;
    this.spiralRecyclerView = spiralRecyclerView;
    this.secondSeekBar = secondSeekBar;
  }

  public abstract void setSettings(SpiralSettings Settings);
}
