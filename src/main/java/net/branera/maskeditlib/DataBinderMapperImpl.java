package net.branera.maskeditlib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import net.branera.maskeditlib.databinding.FragmentMaskEditBindingImpl;

/**
 * This module's mapper: it owns fragment_mask_edit; any other layout returns null and the caller
 * goes on to the next mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.fragment_mask_edit, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    if (layoutIds.get(layoutId) == 1) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/fragment_mask_edit_0".equals(tag)) {
        return new FragmentMaskEditBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_mask_edit is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return "layout/fragment_mask_edit_0".equals(tag) ? R.layout.fragment_mask_edit : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
