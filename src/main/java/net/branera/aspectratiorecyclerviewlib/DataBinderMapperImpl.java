/*
 * Resolves the single layout this module binds, item_aspect_ratio, to DetailBindingImpl.
 * INTERNAL_LAYOUT_ID_LOOKUP turns the resource id into a local constant. The view's tag is then
 * checked against the expected layout tag, and any id not in the lookup returns null.
 */
package net.branera.aspectratiorecyclerviewlib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.binding.detail.DetailBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_ITEMASPECTRATIO = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    // Local ids start at 1 because the lookup returns 0 for a missing key, and the callers test
    // for a value above 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(res.Layouts.item_aspect_ratio, LAYOUT_ITEMASPECTRATIO);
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
        case  LAYOUT_ITEMASPECTRATIO: {
          // The tag must equal "layout/item_aspect_ratio_0" exactly. Any other tag on this layout
          // throws rather than returning null.
          if ("layout/item_aspect_ratio_0".equals(tag)) {
            return new DetailBindingImpl(bindingComponent, view);
          }
          // The exception message includes the received tag, which shows which layout variant was
          // inflated.
          throw new IllegalArgumentException("The tag for item_aspect_ratio is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // item_aspect_ratio is mapped here too, so a null first-view tag throws. The switch has no
    // cases, so this form returns null once the tag check passes.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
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
