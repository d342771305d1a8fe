/*
 * Converts between layout resource ids from PosterLayoutRes, root view tags and binding classes
 * for three layouts. getDataBinder maps a layout id to a local index through layoutIds, checks the
 * root view's tag against that layout's expected tag and then builds the binding. getLayoutId maps
 * a tag string back to the resource id. Both methods must list the same three layouts and the same
 * tags.
 */
package net.branera.imageposterlib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.binding2.ActivityImagePosterBindingImpl;
import app.binding2.FragmentPosterListBindingImpl;
import app.binding2.ItemPosterCardBindingImpl;
import app.poster.res.PosterLayoutRes;

/**
 * This module's mapper: it owns the poster screen, its poster list and the list's cards; any
 * other layout returns null and the caller goes on to the next mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices 1 to 3 drive the switch. 0 is never stored, because SparseIntArray.get returns 0
   * for a missing key, which means the layout is not handled here.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(PosterLayoutRes.fragment_image_poster, 1);
    layoutIds.put(PosterLayoutRes.poster_layout_item_selection, 2);
    layoutIds.put(PosterLayoutRes.item_poster_image, 3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Only one dependency is returned: the base adapters mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, poster_layout_item_selection gives 2 and builds FragmentPosterListBindingImpl,
    // while any other id gives 0 and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout whose root view has no tag throws here instead of returning null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case 1:
          // Any other tag throws instead of trying the remaining cases.
          if ("layout/fragment_image_poster_0".equals(tag)) {
            return new ActivityImagePosterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_poster is invalid. Received: " + tag);
        case 2:
          if ("layout/poster_layout_item_selection_0".equals(tag)) {
            return new FragmentPosterListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for poster_layout_item_selection is invalid. Received: " + tag);
        case 3:
          if ("layout/item_poster_image_0".equals(tag)) {
            return new ItemPosterCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_poster_image is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Every layout id gets null here, including the three handled above.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/fragment_image_poster_0".equals(tag)) {
      return PosterLayoutRes.fragment_image_poster;
    }
    if ("layout/poster_layout_item_selection_0".equals(tag)) {
      return PosterLayoutRes.poster_layout_item_selection;
    }
    if ("layout/item_poster_image_0".equals(tag)) {
      return PosterLayoutRes.item_poster_image;
    }
    // 0 means the tag matches none of the three layouts.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // This mapper resolves no binding variable names.
    return null;
  }
}
