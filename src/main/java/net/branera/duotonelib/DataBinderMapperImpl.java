/*
 * Maps the duotone module's three layout ids to their binding classes, and maps view tags back to
 * layout ids. getDataBinder turns the layout id into a local index through layoutIds, then
 * switches on that index so each layout accepts only its own tag string. getLayoutId reverses the
 * mapping for a tag. collectDependencies registers the base adapters mapper alongside this one.
 */
package net.branera.duotonelib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding4.CardItemBindingImpl;
import app.ui.binding4.RecyclerBindingImpl;
import app.ui.binding4.ToolbarActivityBindingImpl;

/**
 * This module's mapper: it owns the duotone screen, its item selection list and its item cards;
 * any other layout returns null and the caller goes on to the next mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Holds the local indexes 1 to 3 that the switch in getDataBinder selects on. A value of 0,
   * which get returns for a missing key, means the layout is not one of these three.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(R.layout.layout_item_selection, 1);
    layoutIds.put(R.layout.item_duo_tone, 2);
    layoutIds.put(R.layout.fragment_duo_tone, 3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.item_duo_tone gives 2, so only the tag layout/item_duo_tone_0 is accepted,
    // and a CardItemBindingImpl is built.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        // Without the tag there is nothing to check against the expected layout string.
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case 1:
          if ("layout/layout_item_selection_0".equals(tag)) {
            return new RecyclerBindingImpl(bindingComponent, view);
          }
          // A view of an owned layout with any other tag fails with this exception instead of
          // returning null.
          throw new IllegalArgumentException("The tag for layout_item_selection is invalid. Received: " + tag);
        case 2:
          if ("layout/item_duo_tone_0".equals(tag)) {
            return new CardItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_duo_tone is invalid. Received: " + tag);
        case 3:
          if ("layout/fragment_duo_tone_0".equals(tag)) {
            return new ToolbarActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_duo_tone is invalid. Received: " + tag);
      }
    }
    // Also reached after the switch if a layoutIds entry is given an index that has no case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Layouts with several root views are never bound here.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/layout_item_selection_0".equals(tag)) {
      return R.layout.layout_item_selection;
    }
    if ("layout/item_duo_tone_0".equals(tag)) {
      return R.layout.item_duo_tone;
    }
    if ("layout/fragment_duo_tone_0".equals(tag)) {
      return R.layout.fragment_duo_tone;
    }
    // Unknown and null tags both give 0.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // This mapper resolves no binding variable names.
    return null;
  }
}
