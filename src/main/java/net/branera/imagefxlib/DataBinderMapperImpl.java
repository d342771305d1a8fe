/*
 * Maps this module's four layouts to their binding classes. getDataBinder turns a layout resource
 * id into a small local constant through a lookup table, checks the root view's tag, and builds
 * the matching binding. A layout it does not know gives null. collectDependencies adds the base
 * adapters mapper, so that one can be consulted as well. The multi-view overload, getLayoutId and
 * convertBrIdToString give null or 0 for every input.
 */
package net.branera.imagefxlib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.filter.res.FxLayoutRes;
import bindings.FxCategoriesBindingImpl;
import bindings.ImageFxBindingImpl;
import bindings.ItemPreviewBindingImpl;
import bindings.ProgressItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * This module's mapper: the light fx screen, its selection view and the two item cells. Any other
 * layout returns null and the caller goes on to the next mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds one mapper, so it is sized for one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static final int LAYOUT_FRAGMENTLIGHTFX = 1;

  private static final int LAYOUT_ITEMFXIMAGE = 2;

  private static final int LAYOUT_ITEMFXNONE = 3;

  private static final int LAYOUT_LAYOUTFXSELECTION = 4;

  /**
   * SparseIntArray.get returns 0 for a missing key, which is why the local constants start at 1
   * and 0 can mean "not ours".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(FxLayoutRes.fragment_light_fx, LAYOUT_FRAGMENTLIGHTFX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(FxLayoutRes.item_fx_image, LAYOUT_ITEMFXIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(FxLayoutRes.item_fx_none, LAYOUT_ITEMFXNONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(FxLayoutRes.layout_fx_selection, LAYOUT_LAYOUTFXSELECTION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id from another module looks up 0, skips the switch and returns null.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout id on a view with no tag is an error here, not a null result.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_FRAGMENTLIGHTFX: {
          // The tag must match exactly, for example "layout/fragment_light_fx_0". Any other tag
          // throws instead of falling through.
          if ("layout/fragment_light_fx_0".equals(tag)) {
            return new ImageFxBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_light_fx is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMFXIMAGE: {
          if ("layout/item_fx_image_0".equals(tag)) {
            return new ProgressItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_fx_image is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMFXNONE: {
          if ("layout/item_fx_none_0".equals(tag)) {
            return new ItemPreviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_fx_none is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTFXSELECTION: {
          if ("layout/layout_fx_selection_0".equals(tag)) {
            return new FxCategoriesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_fx_selection is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * No layout of this module has several root views, so this overload never builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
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
