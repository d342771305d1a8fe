/*
 * Holds the views of a background settings layout (a category tab strip, a list and a seek bar)
 * together with the BackgroundItemState a subclass shows in them. The constructor stores the view
 * references once. setSettings is abstract, so the subclass decides how a new state marks the
 * binding dirty and schedules a rebind.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import app.backgrounditem.BackgroundItemState;

public abstract class BackgroundSettingsBinding extends ViewDataBinding {

  /**
   * Public and non-final; it stays null until a subclass's setSettings stores a value, and
   * getSettings returns it unchanged.
   */
  public BackgroundItemState mSettings;
  public final TabLayout backgroundCategoriesTabLayout;
  public final RecyclerView backgroundRecyclerView;
  public final AppCompatSeekBar seekBar;

  public BackgroundSettingsBinding(Object bindingComponent, View root, int localFieldCount, TabLayout backgroundCategoriesTabLayout, RecyclerView backgroundRecyclerView, AppCompatSeekBar seekBar) {
    super(bindingComponent, root, localFieldCount);
    this.backgroundCategoriesTabLayout = backgroundCategoriesTabLayout;
    this.backgroundRecyclerView = backgroundRecyclerView;
    this.seekBar = seekBar;
  }

  public BackgroundItemState getSettings() {
    return mSettings;
  }

  public abstract void setSettings(BackgroundItemState Settings);
}
