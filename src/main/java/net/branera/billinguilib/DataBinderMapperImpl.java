package net.branera.billinguilib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.resources6.Layouts;

/**
 * This module's mapper: the paywall's layouts. Any other layout id returns null, so the caller
 * goes on to the next mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Layout id to local index; 0 (the SparseIntArray default) means the layout is not this module's.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(5);

  static {
    layoutIds.put(Layouts.fragment_subscription, 1);
    layoutIds.put(Layouts.fragment_onboarding, 2);
    layoutIds.put(Layouts.fragment_onboarding_item, 3);
    layoutIds.put(Layouts.fragment_new_purchase_product, 4);
    layoutIds.put(Layouts.item_new_feature, 5);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case 1:
          if ("layout/fragment_subscription_0".equals(tag)) {
            return new app.databinding.FrameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscription is invalid. Received: " + tag);
        case 2:
          if ("layout/fragment_onboarding_0".equals(tag)) {
            return new app.databinding.FragmentOnboardingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
        case 3:
          if ("layout/fragment_onboarding_item_0".equals(tag)) {
            return new app.databinding.FragmentOnboardingItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_item is invalid. Received: " + tag);
        case 4:
          if ("layout/fragment_new_purchase_product_0".equals(tag)) {
            return new app.databinding.PurchaseProductBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_purchase_product is invalid. Received: " + tag);
        case 5:
          if ("layout/item_new_feature_0".equals(tag)) {
            return new app.databinding.ViewTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_new_feature is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/fragment_subscription_0":
        return Layouts.fragment_subscription;
      case "layout/fragment_onboarding_0":
        return Layouts.fragment_onboarding;
      case "layout/fragment_onboarding_item_0":
        return Layouts.fragment_onboarding_item;
      case "layout/fragment_new_purchase_product_0":
        return Layouts.fragment_new_purchase_product;
      case "layout/item_new_feature_0":
        return Layouts.item_new_feature;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
