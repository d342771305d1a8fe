package net.branera.imagetransformlib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.transform.TransformBindingImpl;

import java.util.ArrayList;
import java.util.List;

import transformresources.TransformLayouts;

/**
 * This module's mapper: it knows the transform screen's layout; any other lookup returns null and
 * the caller goes on to the next mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTTRANSFORM = 1;

  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(TransformLayouts.fragment_transform, LAYOUT_FRAGMENTTRANSFORM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    if (layoutIds.get(layoutId) == LAYOUT_FRAGMENTTRANSFORM) {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/fragment_transform_0".equals(tag)) {
        return new TransformBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_transform is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return "layout/fragment_transform_0".equals(tag) ? TransformLayouts.fragment_transform : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
