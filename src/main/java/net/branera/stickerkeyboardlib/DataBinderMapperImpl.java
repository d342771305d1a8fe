package net.branera.stickerkeyboardlib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.binding.AdTabItemBindingImpl;
import app.binding.KeyboardTabItemBindingImpl;
import app.binding3.MarketTabBinding;
import app.resources5.LayoutRes;

/**
 * This module's mapper: the sticker keyboard and its tab views. Any other layout returns null, so
 * the caller goes on to the next mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  final static int LAYOUT_FRAGMENTSTICKERKEYBOARD = 1;

  final static int LAYOUT_VIEWKEYBOARDADTABITEM = 2;

  final static int LAYOUT_VIEWKEYBOARDTABITEM = 3;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_sticker_keyboard, LAYOUT_FRAGMENTSTICKERKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.view_keyboard_ad_tab_item, LAYOUT_VIEWKEYBOARDADTABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.view_keyboard_tab_item, LAYOUT_VIEWKEYBOARDTABITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case LAYOUT_FRAGMENTSTICKERKEYBOARD: {
          if("layout/fragment_sticker_keyboard_0".equals(tag)) {
            return new MarketTabBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sticker_keyboard is invalid. Received: " + tag);
        }
        case LAYOUT_VIEWKEYBOARDADTABITEM: {
          if("layout/view_keyboard_ad_tab_item_0".equals(tag)) {
            return new AdTabItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_keyboard_ad_tab_item is invalid. Received: " + tag);
        }
        case LAYOUT_VIEWKEYBOARDTABITEM: {
          if("layout/view_keyboard_tab_item_0".equals(tag)) {
            return new KeyboardTabItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_keyboard_tab_item is invalid. Received: " + tag);
        }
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
    switch(tag) {
      case "layout/fragment_sticker_keyboard_0": return LayoutRes.fragment_sticker_keyboard;
      case "layout/view_keyboard_ad_tab_item_0": return LayoutRes.view_keyboard_ad_tab_item;
      case "layout/view_keyboard_tab_item_0": return LayoutRes.view_keyboard_tab_item;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
