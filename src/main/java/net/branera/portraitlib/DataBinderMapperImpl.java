package net.branera.portraitlib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import portrait.LayoutRes;
import portrait.binding.FrameBindingImpl;
import portrait.binding.ItemCardBindingImpl;
import portrait.binding.PortraitListBindingImpl;
import portrait.binding.PortraitMainBindingImpl;
import portrait.binding.PreviewCardBindingImpl;
import portrait.binding.RecyclerBindingImpl;
import portrait.binding.SelectionBindingImpl;
import portrait.binding.StateBindingImpl;

/**
 * This module's mapper: it owns the portrait host, the portrait edit screen, its controller,
 * its two selection lists and their cells; any other layout returns null and the caller goes on to the next mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTPORTRAIT = 1;

  private static final int LAYOUT_FRAGMENTPORTRAITEDIT = 2;

  private static final int LAYOUT_LAYOUTPORTRAITSELECTION = 3;

  private static final int LAYOUT_LAYOUTPORTRAITCOLORSELECTION = 4;

  private static final int LAYOUT_ITEMPORTRAITIMAGE = 5;

  private static final int LAYOUT_ITEMPORTRAITNONE = 6;

  private static final int LAYOUT_ITEMPORTRAITCOLORPICKER = 7;

  private static final int LAYOUT_VIEWPORTRAITCONTROLLER = 8;

  private static final SparseIntArray layoutIds = new SparseIntArray(8);

  static {
    layoutIds.put(LayoutRes.fragment_portrait, LAYOUT_FRAGMENTPORTRAIT);
    layoutIds.put(LayoutRes.fragment_portrait_edit, LAYOUT_FRAGMENTPORTRAITEDIT);
    layoutIds.put(LayoutRes.layout_portrait_selection, LAYOUT_LAYOUTPORTRAITSELECTION);
    layoutIds.put(LayoutRes.layout_portrait_color_selection, LAYOUT_LAYOUTPORTRAITCOLORSELECTION);
    layoutIds.put(LayoutRes.view_portrait_controller, LAYOUT_VIEWPORTRAITCONTROLLER);
    layoutIds.put(LayoutRes.item_portrait_image, LAYOUT_ITEMPORTRAITIMAGE);
    layoutIds.put(LayoutRes.item_portrait_none, LAYOUT_ITEMPORTRAITNONE);
    layoutIds.put(LayoutRes.item_portrait_color_picker, LAYOUT_ITEMPORTRAITCOLORPICKER);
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
        case LAYOUT_FRAGMENTPORTRAIT:
          if ("layout/fragment_portrait_0".equals(tag)) {
            return new FrameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_portrait is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTPORTRAITEDIT:
          if ("layout/fragment_portrait_edit_0".equals(tag)) {
            return new PortraitMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_portrait_edit is invalid. Received: " + tag);
        case LAYOUT_LAYOUTPORTRAITSELECTION:
          if ("layout/layout_portrait_selection_0".equals(tag)) {
            return new PortraitListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_portrait_selection is invalid. Received: " + tag);
        case LAYOUT_LAYOUTPORTRAITCOLORSELECTION:
          if ("layout/layout_portrait_color_selection_0".equals(tag)) {
            return new RecyclerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_portrait_color_selection is invalid. Received: " + tag);
        case LAYOUT_VIEWPORTRAITCONTROLLER:
          if ("layout/view_portrait_controller_0".equals(tag)) {
            return new SelectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_portrait_controller is invalid. Received: " + tag);
        case LAYOUT_ITEMPORTRAITIMAGE:
          if ("layout/item_portrait_image_0".equals(tag)) {
            return new ItemCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_portrait_image is invalid. Received: " + tag);
        case LAYOUT_ITEMPORTRAITNONE:
          if ("layout/item_portrait_none_0".equals(tag)) {
            return new PreviewCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_portrait_none is invalid. Received: " + tag);
        case LAYOUT_ITEMPORTRAITCOLORPICKER:
          if ("layout/item_portrait_color_picker_0".equals(tag)) {
            return new StateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_portrait_color_picker is invalid. Received: " + tag);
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
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/fragment_portrait_0":
        return LayoutRes.fragment_portrait;
      case "layout/fragment_portrait_edit_0":
        return LayoutRes.fragment_portrait_edit;
      case "layout/layout_portrait_selection_0":
        return LayoutRes.layout_portrait_selection;
      case "layout/layout_portrait_color_selection_0":
        return LayoutRes.layout_portrait_color_selection;
      case "layout/view_portrait_controller_0":
        return LayoutRes.view_portrait_controller;
      case "layout/item_portrait_image_0":
        return LayoutRes.item_portrait_image;
      case "layout/item_portrait_none_0":
        return LayoutRes.item_portrait_none;
      case "layout/item_portrait_color_picker_0":
        return LayoutRes.item_portrait_color_picker;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
