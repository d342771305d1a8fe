/*
 * Converts between layout resource ids, root view tags and binding classes for three layouts.
 * getDataBinder turns a layout id into a local index through layoutIds, checks the root view's tag
 * against that layout's expected tag and then builds the binding. getLayoutId does the reverse
 * lookup, from a tag string to the resource id. Both methods must list the same three layouts and
 * the same tags.
 */
package net.branera.imagemirrorlib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import ui.binding.mirror.EditorItemBinding;
import ui.binding.mirror.MirrorBindingImpl;
import ui.binding.mirror.RecyclerBindingImpl;

/**
 * This module's mapper: it owns the mirror screen, its preview lists and their items; any other
 * layout returns null and the caller goes on to the next mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Values 1 to 3 are the local indices the switch below uses. 0 is never stored, because
   * SparseIntArray.get returns 0 for an absent key, and that 0 marks a layout this mapper does not
   * own.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(resources.R.layout.fragment_image_mirror, 1);
    layoutIds.put(resources.R.layout.item_mirror_preview, 2);
    layoutIds.put(resources.R.layout.view_mirror_list_view, 3);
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
    // For example, item_mirror_preview gives 2, while an unregistered id gives 0 and goes straight
    // to the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout whose root view has no tag fails here instead of returning null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case 1:
          // A tag that does not match the registered layout throws instead of falling through to
          // another case.
          if ("layout/fragment_image_mirror_0".equals(tag)) {
            return new MirrorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_mirror is invalid. Received: " + tag);
        case 2:
          if ("layout/item_mirror_preview_0".equals(tag)) {
            return new EditorItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mirror_preview is invalid. Received: " + tag);
        case 3:
          if ("layout/view_mirror_list_view_0".equals(tag)) {
            return new RecyclerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_mirror_list_view is invalid. Received: " + tag);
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
    if ("layout/fragment_image_mirror_0".equals(tag)) {
      return resources.R.layout.fragment_image_mirror;
    }
    if ("layout/item_mirror_preview_0".equals(tag)) {
      return resources.R.layout.item_mirror_preview;
    }
    if ("layout/view_mirror_list_view_0".equals(tag)) {
      return resources.R.layout.view_mirror_list_view;
    }
    // 0 tells the caller that the tag matches none of the three layouts.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // This mapper resolves no binding variable names.
    return null;
  }
}
