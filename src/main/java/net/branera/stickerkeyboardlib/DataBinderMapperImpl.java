/*
 * Gives the data binding library the binding class for each of this module's ten layouts.
 * INTERNAL_LAYOUT_ID_LOOKUP turns a layout resource id into a local number from 1 to 10.
 * getDataBinder switches on that number and builds the binding only when the root view's tag is
 * that layout's "layout/<name>_0" tag. getLayoutId runs the other way, from tag to layout id. Each
 * layout needs a constant, a lookup entry, a getDataBinder case and a getLayoutId case, kept in
 * step.
 */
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
import app.binding3.AdProgressBinding;
import app.binding3.ColorItemBinding;
import app.binding3.DownloadBinding;
import app.binding3.ItemActionBinding;
import app.binding3.MarketTabBinding;
import app.binding3.ProgressItemBinding;
import app.binding3.StickerCollectionBinding;
import app.binding3.StickerCollectionItemBindingImpl;
import app.resources5.LayoutRes;

/**
 * This module's mapper: the sticker keyboard, its tab views and its collection pages. Any other
 * layout returns null, so the caller goes on to the next mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 is read
   * as a layout not from this module.
   */
  final static int LAYOUT_FRAGMENTSTICKERKEYBOARD = 1;

  final static int LAYOUT_VIEWKEYBOARDADTABITEM = 2;

  final static int LAYOUT_VIEWKEYBOARDTABITEM = 3;

  final static int LAYOUT_FRAGMENTSTICKERCOLLECTION = 4;

  final static int LAYOUT_FRAGMENTNATIVEAD = 5;

  final static int LAYOUT_ITEMSTICKERCOLLECTION = 6;

  final static int LAYOUT_ITEMCOLLECTIONHEADER = 7;

  final static int LAYOUT_ITEMCOLLECTIONDOWNLOADING = 8;

  final static int LAYOUT_ITEMCOLLECTIONFETCHING = 9;

  final static int LAYOUT_ITEMCOLLECTIONNOTDOWNLOADED = 10;

  /**
   * Keyed by layout resource id and valued by the local numbers above; the initial capacity
   * matches its ten entries.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // The values put here must match the case labels in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_sticker_keyboard, LAYOUT_FRAGMENTSTICKERKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.view_keyboard_ad_tab_item, LAYOUT_VIEWKEYBOARDADTABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.view_keyboard_tab_item, LAYOUT_VIEWKEYBOARDTABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_sticker_collection, LAYOUT_FRAGMENTSTICKERCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_native_ad, LAYOUT_FRAGMENTNATIVEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.item_sticker_collection, LAYOUT_ITEMSTICKERCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.item_collection_header, LAYOUT_ITEMCOLLECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.item_collection_downloading, LAYOUT_ITEMCOLLECTIONDOWNLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.item_collection_fetching, LAYOUT_ITEMCOLLECTIONFETCHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.item_collection_not_downloaded, LAYOUT_ITEMCOLLECTIONNOTDOWNLOADED);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is listed as a dependency so that bindings from that library are
    // also found.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layout missing from the table gives 0 and skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // E.g. a view from item_collection_header tagged "layout/item_collection_header_0" maps to 7
      // and gets a ColorItemBinding; any other tag on that layout throws IllegalArgumentException
      // with the tag in the message.
      switch(localizedLayoutId) {
        case LAYOUT_FRAGMENTSTICKERKEYBOARD: {
          if("layout/fragment_sticker_keyboard_0".equals(tag)) {
            // Each case pairs a tag with a binding class chosen here, not derived from the layout
            // name.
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
        case LAYOUT_FRAGMENTSTICKERCOLLECTION: {
          if("layout/fragment_sticker_collection_0".equals(tag)) {
            return new StickerCollectionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sticker_collection is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTNATIVEAD: {
          if("layout/fragment_native_ad_0".equals(tag)) {
            return new AdProgressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_native_ad is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMSTICKERCOLLECTION: {
          if("layout/item_sticker_collection_0".equals(tag)) {
            return new StickerCollectionItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_sticker_collection is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMCOLLECTIONHEADER: {
          if("layout/item_collection_header_0".equals(tag)) {
            return new ColorItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_collection_header is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMCOLLECTIONDOWNLOADING: {
          if("layout/item_collection_downloading_0".equals(tag)) {
            return new DownloadBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_collection_downloading is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMCOLLECTIONFETCHING: {
          if("layout/item_collection_fetching_0".equals(tag)) {
            return new ProgressItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_collection_fetching is invalid. Received: " + tag);
        }
        // This is the last of the ten cases; the lookup holds no other numbers, so a known layout
        // never falls through the switch.
        case LAYOUT_ITEMCOLLECTIONNOTDOWNLOADED: {
          if("layout/item_collection_not_downloaded_0".equals(tag)) {
            return new ItemActionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_collection_not_downloaded is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * None of this module's layouts is mapped here for several root views, so this form always
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the value for an unknown layout.
    if (tag == null) {
      return 0;
    }
    // The match is on exact strings: only the "_0" tags checked in getDataBinder map back to a
    // layout id, and every other string gives 0.
    switch(tag) {
      case "layout/fragment_sticker_keyboard_0": return LayoutRes.fragment_sticker_keyboard;
      case "layout/view_keyboard_ad_tab_item_0": return LayoutRes.view_keyboard_ad_tab_item;
      case "layout/view_keyboard_tab_item_0": return LayoutRes.view_keyboard_tab_item;
      case "layout/fragment_sticker_collection_0": return LayoutRes.fragment_sticker_collection;
      case "layout/fragment_native_ad_0": return LayoutRes.fragment_native_ad;
      case "layout/item_sticker_collection_0": return LayoutRes.item_sticker_collection;
      case "layout/item_collection_header_0": return LayoutRes.item_collection_header;
      case "layout/item_collection_downloading_0": return LayoutRes.item_collection_downloading;
      case "layout/item_collection_fetching_0": return LayoutRes.item_collection_fetching;
      case "layout/item_collection_not_downloaded_0": return LayoutRes.item_collection_not_downloaded;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No binding-variable ids are named by this mapper, so every id gives null.
    return null;
  }
}
