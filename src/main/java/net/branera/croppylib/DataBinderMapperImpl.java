/*
 * Resolves data-binding lookups for one layout. A layout id plus the root view's tag produce a
 * CropBindingImpl, and a tag string maps back to that layout id. collectDependencies adds the base
 * adapters mapper to the chain.
 */
package net.branera.croppylib;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.binding.crop.CropBindingImpl;

import imagecrop.resources.LayoutIds;

import java.util.ArrayList;
import java.util.List;

/**
 * This module's mapper: it knows only the crop screen's layout; every other lookup returns null
 * and the caller goes on to the next mapper.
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
    if (layoutId == LayoutIds.fragment_image_crop) {
      final Object tag = view.getTag();
      // The tag must match this string exactly; a view inflated for this layout id with any other
      // tag, null included, throws instead of returning null.
      if ("layout/fragment_image_crop_0".equals(tag)) {
        return new CropBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_image_crop is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // This is the reverse of getDataBinder's check: any other tag, null included, gives 0.
    return "layout/fragment_image_crop_0".equals(tag) ? LayoutIds.fragment_image_crop : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
