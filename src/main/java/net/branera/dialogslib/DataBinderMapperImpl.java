package net.branera.dialogslib;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.promo.LayoutRes;

import java.util.ArrayList;
import java.util.List;

import ui.binding.NativeAdLoaderBinding;

/**
 * This module's mapper: it knows only the basic action bottom dialog's layout. Every other lookup
 * returns null and the caller goes on to the next mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    if (layoutId == LayoutRes.dialog_native_ad_basic_action_bottom) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/dialog_native_ad_basic_action_bottom_0".equals(tag)) {
        return new NativeAdLoaderBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for dialog_native_ad_basic_action_bottom is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/dialog_native_ad_basic_action_bottom_0".equals(tag)) {
      return LayoutRes.dialog_native_ad_basic_action_bottom;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
