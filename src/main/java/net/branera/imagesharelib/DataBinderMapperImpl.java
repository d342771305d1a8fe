/*
 * Turns the inflated views of five layouts into their binding classes. A layout resource id is
 * first mapped to a local index from 1 to 5, and the root view's tag must then match that layout's
 * tag text before the binding is built. getLayoutId maps the other way, from tag text back to the
 * resource id. Layouts outside the five give null or 0, and collectDependencies hands the search
 * on to the base adapters mapper.
 */
package net.branera.imagesharelib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.res.AppLayoutRes;
import databinding.ActivityImageShareBindingImpl;
import databinding.ItemBindingImpl;
import databinding.VideoPreviewBindingImpl;
import net.branera.imagesharelib.databinding.FragmentImageShareBindingImpl;
import net.branera.imagesharelib.databinding.FragmentImageViewerBindingImpl;

/**
 * This module's mapper: the share screen, its image and video viewers, the share target item and
 * the share activity. Any other layout returns null, so the caller goes on to the next mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /** Layout id to local index; 0 (the SparseIntArray default) means "not this module". */
  private static final SparseIntArray layoutIds = new SparseIntArray(5);

  static {
    // Indices start at 1, so the 0 returned for a missing key never names a layout here.
    // fragment_video_viewer is index 4 and is bound by VideoPreviewBindingImpl.
    layoutIds.put(AppLayoutRes.activity_image_share, 1);
    layoutIds.put(AppLayoutRes.fragment_image_share, 2);
    layoutIds.put(AppLayoutRes.fragment_image_viewer, 3);
    layoutIds.put(AppLayoutRes.fragment_video_viewer, 4);
    layoutIds.put(AppLayoutRes.item_image_share, 5);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // There is one dependency, the androidx base adapters mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // For example, fragment_image_viewer gives 3 and the method goes on. A layout from another
    // module gives 0, and null comes back without the tag being read.
    if (localizedLayoutId <= 0) {
      return null;
    }
    final Object tag = view.getTag();
    // A layout of this module whose root has no tag fails here instead of falling through to null.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    switch (localizedLayoutId) {
      case 1:
        // Each case accepts only the _0 tag of its own layout. Any other tag text throws instead
        // of building a binding.
        if ("layout/activity_image_share_0".equals(tag)) {
          return new ActivityImageShareBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_share is invalid. Received: " + tag);
      case 2:
        if ("layout/fragment_image_share_0".equals(tag)) {
          return new FragmentImageShareBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_image_share is invalid. Received: " + tag);
      case 3:
        if ("layout/fragment_image_viewer_0".equals(tag)) {
          return new FragmentImageViewerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_image_viewer is invalid. Received: " + tag);
      case 4:
        if ("layout/fragment_video_viewer_0".equals(tag)) {
          return new VideoPreviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_viewer is invalid. Received: " + tag);
      case 5:
        if ("layout/item_image_share_0".equals(tag)) {
          return new ItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_image_share is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // No binding is built from several root views; every call gets null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/activity_image_share_0": return AppLayoutRes.activity_image_share;
      case "layout/fragment_image_share_0": return AppLayoutRes.fragment_image_share;
      case "layout/fragment_image_viewer_0": return AppLayoutRes.fragment_image_viewer;
      case "layout/fragment_video_viewer_0": return AppLayoutRes.fragment_video_viewer;
      case "layout/item_image_share_0": return AppLayoutRes.item_image_share;
      default: return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
