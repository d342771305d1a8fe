/*
 * Turns a layout resource id from LayoutResources plus an inflated root view into one of seventeen
 * binding objects. The resource id is first mapped through a static SparseIntArray to a local case
 * number from 1 to 17. getDataBinder then requires the view's tag to equal the one string for that
 * case and constructs the paired binding class, or throws. Ids outside the table yield null,
 * collectDependencies hands the framework seven other mappers, and the two remaining overrides
 * return fixed values.
 */
package net.branera.imagedriplib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.drip.LayoutResources;

import java.util.ArrayList;
import java.util.List;

import app.ui.item.BackgroundEditorBindingImpl;
import app.ui.item.BackgroundListBindingImpl;
import app.ui.item.CardItemBindingImpl;
import app.ui.item.CardPreviewBindingImpl;
import app.ui.item.ColorSwatchBindingImpl;
import app.ui.item.ColorSwatchItemBindingImpl;
import app.ui.item.DripImageCenterBinding;
import app.ui.item.DripImageEndBinding;
import app.ui.item.DripImageStartBinding;
import app.ui.item.DripItemBindingImpl;
import app.ui.item.FrameBindingImpl;
import app.ui.item.MainBindingImpl;
import app.ui.item.RecyclerBindingImpl;
import app.ui.item.RecyclerPickerBindingImpl;
import app.ui.item.SpacerBindingImpl;
import app.ui.item.StartBinding;
import app.ui.item.ThumbnailBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Filled once by the static block and read by both getDataBinder overloads. A missing key reads
   * as 0, so case numbers start at 1 and callers test for a value above 0; the capacity of 17
   * equals the number of entries.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(17);

  static {
    // Each number here is a case label below, and the two must be changed together, or a layout
    // would reach another layout's branch and fail its tag check.
    layoutIds.put(LayoutResources.drip_item_background_image_center, 1);
    layoutIds.put(LayoutResources.drip_item_background_image_end, 2);
    layoutIds.put(LayoutResources.drip_item_background_image_start, 3);
    layoutIds.put(LayoutResources.drip_item_background_none, 4);
    layoutIds.put(LayoutResources.drip_layout_background_selection, 5);
    layoutIds.put(LayoutResources.fragment_drip, 6);
    layoutIds.put(LayoutResources.fragment_drip_edit, 7);
    layoutIds.put(LayoutResources.item_color_picker_center, 8);
    layoutIds.put(LayoutResources.item_color_picker_end, 9);
    layoutIds.put(LayoutResources.item_color_picker_start, 10);
    layoutIds.put(LayoutResources.item_drip_image_center, 11);
    layoutIds.put(LayoutResources.item_drip_image_end, 12);
    layoutIds.put(LayoutResources.item_drip_image_start, 13);
    layoutIds.put(LayoutResources.item_drip_none, 14);
    layoutIds.put(LayoutResources.layout_color_selection, 15);
    layoutIds.put(LayoutResources.layout_drip_selection, 16);
    layoutIds.put(LayoutResources.view_drip_controller, 17);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 equals the seven adds, and each call allocates fresh mapper instances in a new
    // list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new net.branera.adlib.DataBinderMapperImpl());
    result.add(new net.branera.analyticslib.DataBinderMapperImpl());
    result.add(new net.branera.android_core.DataBinderMapperImpl());
    result.add(new net.branera.aspectratiorecyclerviewlib.DataBinderMapperImpl());
    result.add(new net.branera.deeplinklib.DataBinderMapperImpl());
    result.add(new net.branera.maskeditlib.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked case: LayoutResources.fragment_drip maps to 6, so a view tagged
    // "layout/fragment_drip_0" gets a FrameBindingImpl while any other tag throws. An id not in
    // the table reads as 0 and skips to the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is only checked for ids this table knows; a tagless view with an id from elsewhere
      // still gets null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Calling equals on the literal lets a tag of any class be compared without a cast, and
          // only this exact string passes.
          if ("layout/drip_item_background_image_center_0".equals(tag)) {
            // Class names differ from layout names throughout this switch
            // (drip_item_background_image_center builds ColorSwatchBindingImpl, for instance), so
            // the pairing lives only in these cases.
            return new ColorSwatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drip_item_background_image_center is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/drip_item_background_image_end_0".equals(tag)) {
            return new ColorSwatchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drip_item_background_image_end is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/drip_item_background_image_start_0".equals(tag)) {
            return new DripItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drip_item_background_image_start is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/drip_item_background_none_0".equals(tag)) {
            return new CardPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drip_item_background_none is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/drip_layout_background_selection_0".equals(tag)) {
            return new BackgroundListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drip_layout_background_selection is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_drip_0".equals(tag)) {
            return new FrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drip is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_drip_edit_0".equals(tag)) {
            return new MainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drip_edit is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/item_color_picker_center_0".equals(tag)) {
            return new ThumbnailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_color_picker_center is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/item_color_picker_end_0".equals(tag)) {
            return new SpacerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_color_picker_end is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/item_color_picker_start_0".equals(tag)) {
            return new StartBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_color_picker_start is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/item_drip_image_center_0".equals(tag)) {
            return new DripImageCenterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drip_image_center is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/item_drip_image_end_0".equals(tag)) {
            return new DripImageEndBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drip_image_end is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/item_drip_image_start_0".equals(tag)) {
            return new DripImageStartBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drip_image_start is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/item_drip_none_0".equals(tag)) {
            return new CardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drip_none is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/layout_color_selection_0".equals(tag)) {
            return new RecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_color_selection is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/layout_drip_selection_0".equals(tag)) {
            return new RecyclerPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_drip_selection is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/view_drip_controller_0".equals(tag)) {
            // Case 17 is the last; a value outside 1 to 17 cannot come from layoutIds, so the
            // switch has no default.
            return new BackgroundEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_drip_controller is invalid. Received: " + tag);
        }
      }
    }
    // Only ids missing from layoutIds arrive here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returns null whenever it does not throw, regardless of id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
