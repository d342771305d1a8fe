/*
 * Resolves a layout resource id and an inflated root view into the matching binding object for
 * sixteen layouts of this module. A static table first turns the resource id into a local index
 * from 1 to 16. The switch in getDataBinder then checks the root view's tag against the one string
 * expected for that index and builds the binding class paired with it. Unknown ids give null, and
 * collectDependencies names five further mappers for the data binding framework to consult. The
 * table is filled once in a static initializer and only read afterwards.
 */
package net.branera.homepagelib;

import app.homepage.state.LayoutRes;
import app.ui.binding.FiveButtonsBindingImpl;
import app.ui.binding.ActionRowBinding;
import app.ui.binding.DualFrameBindingImpl;
import app.ui.binding.CardTextBindingImpl;
import app.ui.binding.MultiFrameItemBindingImpl;
import app.ui.binding.ProgressBindingImpl;
import app.ui.binding.ItemStoryFeedAdBindingImpl;
import app.ui.binding.RecyclerButtonBinding;
import app.ui.binding.ScrollDetailBinding;
import app.ui.binding.ScrollRowBinding;
import app.ui.binding.SingleFrameBindingImpl;
import app.ui.binding.StoriesFragmentBindingImpl;
import app.ui.binding.StoryDetailBindingImpl;
import app.ui.binding.StoryItemBindingImpl;
import app.ui.binding.TextPairBindingImpl;
import app.ui.binding.ViewPagerBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are the local case numbers 1 to 16. SparseIntArray.get
   * yields 0 for a missing key, which is why 0 is never used as a case number and the lookups test
   * for values above 0. The initial capacity of 16 matches the number of entries put below.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(16);

  static {
    // The numbers given here must stay in step with the case labels in getDataBinder; renumbering
    // one entry without its case would build the wrong binding or throw on a valid tag.
    layoutIds.put(LayoutRes.fragment_story_item, 1);
    layoutIds.put(LayoutRes.fragment_story_pager, 2);
    layoutIds.put(LayoutRes.include_five_buttons, 3);
    layoutIds.put(LayoutRes.include_four_buttons, 4);
    layoutIds.put(LayoutRes.include_scrollable_four_buttons, 5);
    layoutIds.put(LayoutRes.include_scrollable_n_buttons, 6);
    layoutIds.put(LayoutRes.include_scrollable_six_buttons, 7);
    layoutIds.put(LayoutRes.include_three_buttons, 8);
    layoutIds.put(LayoutRes.include_two_buttons, 9);
    layoutIds.put(LayoutRes.item_hints, 10);
    layoutIds.put(LayoutRes.item_remote_story_feed, 11);
    layoutIds.put(LayoutRes.item_scrollable_n_button, 12);
    layoutIds.put(LayoutRes.item_story_feed, 13);
    layoutIds.put(LayoutRes.item_story_feed_ad, 14);
    layoutIds.put(LayoutRes.view_home_page, 15);
    layoutIds.put(LayoutRes.view_item_story_indicator, 16);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added, and a new list with new mapper instances is
    // returned on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new net.branera.adlib.DataBinderMapperImpl());
    result.add(new net.branera.analyticslib.DataBinderMapperImpl());
    result.add(new net.branera.deeplinklib.DataBinderMapperImpl());
    result.add(new net.branera.dialogslib.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layoutId of LayoutRes.include_four_buttons maps to 4, so a view tagged
    // "layout/include_four_buttons_0" yields an ActionRowBinding; an id absent from the table maps
    // to 0 and falls straight through to the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag fails here with a RuntimeException, before
      // any case is tried.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The literal is the receiver of equals, so a tag of any type is compared without a
          // cast, and anything other than this exact string ends in the exception below.
          if ("layout/fragment_story_item_0".equals(tag)) {
            return new StoryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_story_item is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_story_pager_0".equals(tag)) {
            return new ViewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_story_pager is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/include_five_buttons_0".equals(tag)) {
            return new FiveButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_five_buttons is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/include_four_buttons_0".equals(tag)) {
            // Binding class names here do not echo the layout names, so this switch is the only
            // place that pairs each layout with its class; keep it in step when either side
            // changes.
            return new ActionRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_four_buttons is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/include_scrollable_four_buttons_0".equals(tag)) {
            return new ScrollRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_scrollable_four_buttons is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/include_scrollable_n_buttons_0".equals(tag)) {
            return new RecyclerButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_scrollable_n_buttons is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/include_scrollable_six_buttons_0".equals(tag)) {
            return new ScrollDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_scrollable_six_buttons is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/include_three_buttons_0".equals(tag)) {
            return new MultiFrameItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_three_buttons is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/include_two_buttons_0".equals(tag)) {
            return new DualFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_two_buttons is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/item_hints_0".equals(tag)) {
            return new TextPairBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hints is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/item_remote_story_feed_0".equals(tag)) {
            return new CardTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_remote_story_feed is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/item_scrollable_n_button_0".equals(tag)) {
            return new SingleFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_scrollable_n_button is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/item_story_feed_0".equals(tag)) {
            return new StoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_story_feed is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/item_story_feed_ad_0".equals(tag)) {
            return new ItemStoryFeedAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_story_feed_ad is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/view_home_page_0".equals(tag)) {
            return new StoriesFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_home_page is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/view_item_story_indicator_0".equals(tag)) {
            return new ProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_story_indicator is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids not in layoutIds, since every known id either returns a binding or
    // throws above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw returns null here, whether the id is known or not.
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
