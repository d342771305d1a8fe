/*
 * Resolves this module's data-binding layouts. A layout resource id is mapped through layoutIds to
 * an internal index from 1 to 14. The root view's tag is then checked against the expected
 * "layout/<name>_0" string, and the matching binding class is built on that view.
 * collectDependencies gives the data binding runtime six other mappers so their layouts resolve
 * alongside these. The view-array overload, getLayoutId and convertBrIdToString resolve nothing
 * here. layoutIds is static and filled once at class load, before any lookup runs.
 */
package net.branera.imagefilterlib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.filter.state.LayoutRes;

import app.imagefilter.databinding.AdjustItemBinding;
import app.imagefilter.databinding.AdjustListBinding;
import app.imagefilter.databinding.FilterBindingImpl;
import app.imagefilter.databinding.FilterItemBinding;
import app.imagefilter.databinding.FilterPanelBinding;
import app.imagefilter.databinding.FiltersListBinding;
import app.imagefilter.databinding.GlitchItemBinding;
import app.imagefilter.databinding.GlitchesListBinding;
import app.imagefilter.databinding.ItemStateBindingImpl;
import app.imagefilter.databinding.MediaItemBindingImpl;
import app.imagefilter.databinding.ModelBindingImpl;
import app.imagefilter.databinding.OverlayItemBinding;
import app.imagefilter.databinding.OverlaysListBinding;
import app.imagefilter.databinding.ProgressBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
   // Maps layout resource ids to the internal index used by getDataBinder
   public static final SparseIntArray layoutIds = new SparseIntArray(14);

   static {
      // Internal indexes start at 1 because SparseIntArray.get returns 0 for an absent key, and
      // getDataBinder treats 0 as an unknown layout. If two LayoutRes ids were equal, the later
      // put would replace the earlier index.
      layoutIds.put(LayoutRes.fragment_image_filter, 1);
      layoutIds.put(LayoutRes.item_adjust_list, 2);
      layoutIds.put(LayoutRes.item_filter_list, 3);
      layoutIds.put(LayoutRes.item_filter_list_none, 4);
      layoutIds.put(LayoutRes.item_glitch_list, 5);
      layoutIds.put(LayoutRes.item_glitch_list_none, 6);
      layoutIds.put(LayoutRes.item_overlay_list, 7);
      layoutIds.put(LayoutRes.item_overlay_list_none, 8);
      layoutIds.put(LayoutRes.view_adjust_list, 9);
      layoutIds.put(LayoutRes.view_filter_controller, 10);
      layoutIds.put(LayoutRes.view_filter_list, 11);
      layoutIds.put(LayoutRes.view_glitch_list, 12);
      layoutIds.put(LayoutRes.view_overlay_list, 13);
      layoutIds.put(LayoutRes.view_seekbar_top_indicator, 14);
   }

   /**
    * Builds a new list on every call with fresh instances of the base adapters mapper and five
    * module mappers. The data binding runtime consults these so bindings declared in those modules
    * are also found through this mapper.
    */
   @Override
   public List<DataBinderMapper> collectDependencies() {
      List<DataBinderMapper> list = new ArrayList<>(6);
      list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      list.add(new net.branera.adlib.DataBinderMapperImpl());
      list.add(new net.branera.analyticslib.DataBinderMapperImpl());
      list.add(new net.branera.android_core.DataBinderMapperImpl());
      list.add(new net.branera.deeplinklib.DataBinderMapperImpl());
      list.add(new net.branera.filterdatalib.DataBinderMapperImpl());
      return list;
   }

   /**
    * Returns a new binding for a tagged root view of one of the fourteen layouts, or null when
    * layoutId is not in layoutIds. For example, view_filter_list maps to 11, so a view tagged
    * "layout/view_filter_list_0" gets a FiltersListBinding, while any other tag throws
    * IllegalArgumentException naming the tag received.
    */
   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      ViewDataBinding binding;
      // A layout id never put in the map yields 0 here, which skips every check below and returns
      // null instead of throwing.
      int internalId = layoutIds.get(layoutId);
      if (internalId > 0) {
         // The tag is tested for null before the switch, so an untagged view of any known layout
         // throws RuntimeException rather than the per-layout IllegalArgumentException.
         Object tag = view.getTag();
         if (tag == null) {
            throw new RuntimeException("view must have a tag");
         }

         switch(internalId) {
         case 1:
            // The expected literal is on the left of equals, so a non-String tag or a string with
            // another suffix fails the comparison.
            if (!"layout/fragment_image_filter_0".equals(tag)) {
               throw new IllegalArgumentException("The tag for fragment_image_filter is invalid. Received: " + tag);
            }

            binding = new FilterBindingImpl(component, view);
            break;
         case 2:
            if (!"layout/item_adjust_list_0".equals(tag)) {
               throw new IllegalArgumentException("The tag for item_adjust_list is invalid. Received: " + tag);
            }

            binding = new ModelBindingImpl(component, view);
            break;
         case 3:
            if (!"layout/item_filter_list_0".equals(tag)) {
               throw new IllegalArgumentException("The tag for item_filter_list is invalid. Received: " + tag);
            }

            binding = new MediaItemBindingImpl(component, view);
            break;
         case 4:
            if (!"layout/item_filter_list_none_0".equals(tag)) {
               throw new IllegalArgumentException("The tag for item_filter_list_none is invalid. Received: " + tag);
            }

            binding = new ItemStateBindingImpl(component, view);
            break;
         case 5:
            if (!"layout/item_glitch_list_0".equals(tag)) {
               throw new IllegalArgumentException("The tag for item_glitch_list is invalid. Received: " + tag);
            }

            binding = new FilterItemBinding(component, view);
            break;
         case 6:
            if (!"layout/item_glitch_list_none_0".equals(tag)) {
               throw new IllegalArgumentException("The tag for item_glitch_list_none is invalid. Received: " + tag);
            }

            binding = new GlitchItemBinding(component, view);
            break;
         case 7:
            if (!"layout/item_overlay_list_0".equals(tag)) {
               throw new IllegalArgumentException("The tag for item_overlay_list is invalid. Received: " + tag);
            }

            binding = new AdjustItemBinding(component, view);
            break;
         case 8:
            if (!"layout/item_overlay_list_none_0".equals(tag)) {
               throw new IllegalArgumentException("The tag for item_overlay_list_none is invalid. Received: " + tag);
            }

            binding = new OverlayItemBinding(component, view);
            break;
         case 9:
            if (!"layout/view_adjust_list_0".equals(tag)) {
               throw new IllegalArgumentException("The tag for view_adjust_list is invalid. Received: " + tag);
            }

            binding = new AdjustListBinding(component, view);
            break;
         case 10:
            if (!"layout/view_filter_controller_0".equals(tag)) {
               throw new IllegalArgumentException("The tag for view_filter_controller is invalid. Received: " + tag);
            }

            binding = new FilterPanelBinding(component, view);
            break;
         case 11:
            if (!"layout/view_filter_list_0".equals(tag)) {
               throw new IllegalArgumentException("The tag for view_filter_list is invalid. Received: " + tag);
            }

            binding = new FiltersListBinding(component, view);
            break;
         case 12:
            if (!"layout/view_glitch_list_0".equals(tag)) {
               throw new IllegalArgumentException("The tag for view_glitch_list is invalid. Received: " + tag);
            }

            binding = new GlitchesListBinding(component, view);
            break;
         case 13:
            if (!"layout/view_overlay_list_0".equals(tag)) {
               throw new IllegalArgumentException("The tag for view_overlay_list is invalid. Received: " + tag);
            }

            binding = new OverlaysListBinding(component, view);
            break;
         case 14:
            if (!"layout/view_seekbar_top_indicator_0".equals(tag)) {
               throw new IllegalArgumentException("The tag for view_seekbar_top_indicator is invalid. Received: " + tag);
            }

            binding = new ProgressBindingImpl(component, view);
            break;
         // Not reached with the current map, whose values are only 1 to 14.
         default:
            binding = null;
         }
      } else {
         binding = null;
      }

      return binding;
   }

   /**
    * Throws only when views is non-empty, layoutId is known and the first view has no tag. Every
    * other case, including a tagged first view of a known layout, returns null, so no binding is
    * built from a view array.
    */
   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
         throw new RuntimeException("view must have a tag");
      }
      return null;
   }

  /**
   * Returns 0 for any tag, including null, so no tag is resolved back to a layout id here.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /**
   * Returns null for any id, so this mapper supplies no names for binding ids.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
