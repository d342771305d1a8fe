/*
 * Maps this module's layout resource ids and view tags to their binding classes for the data
 * binding framework. The static block fills layoutIds once, and getDataBinder uses it only to test
 * membership. getLayoutId goes the other way, from a view's tag string to a layout id.
 * collectDependencies adds the base adapters mapper, so the framework consults it as well.
 */
package net.branera.dialogslib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.res.promo.LayoutRes;
import ui.binding.DialogContinueEditingBinding;
import ui.binding.ItemContinueEditingBinding;
import ui.binding.NativeAdLoaderBinding;

/**
 * This module's mapper: it owns dialog_native_ad_basic_action_bottom and the continue-editing
 * dialog's two layouts; any other layout returns
 * null and the caller goes on to the next mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each layout id to a local index from 1 to 3. SparseIntArray.get returns 0 for a missing
   * key, and getDataBinder reads 0 as a layout it does not own.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(LayoutRes.dialog_native_ad_basic_action_bottom, 1);
    layoutIds.put(LayoutRes.dialog_continue_editing, 2);
    layoutIds.put(LayoutRes.include_item_continue_editing, 3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // The index only gates entry here; the tag alone picks the binding. Example: a view from
    // include_item_continue_editing carries layout/include_item_continue_editing_0 and gets an
    // ItemContinueEditingBinding.
    if (layoutIds.get(layoutId) > 0) {
      final Object tag = view.getTag();
      // The tag names the layout the view was inflated from, so a view without one cannot be
      // matched.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/dialog_continue_editing_0".equals(tag)) {
        return new DialogContinueEditingBinding(bindingComponent, view);
      }
      if ("layout/include_item_continue_editing_0".equals(tag)) {
        return new ItemContinueEditingBinding(bindingComponent, view);
      }
      if ("layout/dialog_native_ad_basic_action_bottom_0".equals(tag)) {
        return new NativeAdLoaderBinding(bindingComponent, view);
      }
      // Reached when the layout id is owned but the tag equals none of the three strings.
      throw new IllegalArgumentException("The tag for dialog_native_ad_basic_action_bottom is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Always null, since none of these layouts is bound from an array of root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Tag to layout id. An unknown or null tag gives 0, because equals on a literal accepts null.
    if ("layout/dialog_continue_editing_0".equals(tag)) return LayoutRes.dialog_continue_editing;
    if ("layout/include_item_continue_editing_0".equals(tag)) return LayoutRes.include_item_continue_editing;
    return "layout/dialog_native_ad_basic_action_bottom_0".equals(tag)
        ? LayoutRes.dialog_native_ad_basic_action_bottom : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // This mapper resolves no binding variable names.
    return null;
  }
}
