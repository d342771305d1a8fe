package net.branera.imagesketchlib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import binding.SketchScreenBindingImpl;
import binding.ProgressControllerBindingImpl;
import binding.OptionsBindingImpl;
import binding.RecyclerBindingImpl;
import binding.SketchModeBindingImpl;
import binding.SketchAdjustBinding;
import binding.SingleImageBindingImpl;
import binding.ColorPickerBindingImpl;

/**
 * This module's mapper: it owns the sketch screen, its panels and list items; any other layout
 * returns null and the caller goes on to the next mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray layoutIds = new SparseIntArray(8);

  static {
    layoutIds.put(R.layout.fragment_sketch_edit, 1);
    layoutIds.put(R.layout.layout_sketch_edit, 2);
    layoutIds.put(R.layout.layout_sketch_progress_controller, 3);
    layoutIds.put(R.layout.layout_sketch_mode, 4);
    layoutIds.put(R.layout.item_sketch_mode, 5);
    layoutIds.put(R.layout.view_sketch_mode, 6);
    layoutIds.put(R.layout.item_sketch_background, 7);
    layoutIds.put(R.layout.item_sketch_color, 8);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case 1:
          if ("layout/fragment_sketch_edit_0".equals(tag)) {
            return new SketchScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sketch_edit is invalid. Received: " + tag);
        case 2:
          if ("layout/layout_sketch_edit_0".equals(tag)) {
            return new ProgressControllerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_sketch_edit is invalid. Received: " + tag);
        case 3:
          if ("layout/layout_sketch_progress_controller_0".equals(tag)) {
            return new OptionsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_sketch_progress_controller is invalid. Received: " + tag);
        case 4:
          if ("layout/layout_sketch_mode_0".equals(tag)) {
            return new RecyclerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_sketch_mode is invalid. Received: " + tag);
        case 5:
          if ("layout/item_sketch_mode_0".equals(tag)) {
            return new SketchModeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_sketch_mode is invalid. Received: " + tag);
        case 6:
          if ("layout/view_sketch_mode_0".equals(tag)) {
            return new SketchAdjustBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_sketch_mode is invalid. Received: " + tag);
        case 7:
          if ("layout/item_sketch_background_0".equals(tag)) {
            return new SingleImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_sketch_background is invalid. Received: " + tag);
        case 8:
          if ("layout/item_sketch_color_0".equals(tag)) {
            return new ColorPickerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_sketch_color is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/fragment_sketch_edit_0".equals(tag)) {
      return R.layout.fragment_sketch_edit;
    }
    if ("layout/layout_sketch_edit_0".equals(tag)) {
      return R.layout.layout_sketch_edit;
    }
    if ("layout/layout_sketch_progress_controller_0".equals(tag)) {
      return R.layout.layout_sketch_progress_controller;
    }
    if ("layout/layout_sketch_mode_0".equals(tag)) {
      return R.layout.layout_sketch_mode;
    }
    if ("layout/item_sketch_mode_0".equals(tag)) {
      return R.layout.item_sketch_mode;
    }
    if ("layout/view_sketch_mode_0".equals(tag)) {
      return R.layout.view_sketch_mode;
    }
    if ("layout/item_sketch_background_0".equals(tag)) {
      return R.layout.item_sketch_background;
    }
    if ("layout/item_sketch_color_0".equals(tag)) {
      return R.layout.item_sketch_color;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
