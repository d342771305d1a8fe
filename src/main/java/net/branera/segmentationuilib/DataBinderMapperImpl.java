/*
 * Resolves a data binding for the segmentation editor's layouts. The layout id is looked up in
 * layoutIds, the root view's tag is compared with the one string expected for that layout, and the
 * matching binding class is built on the view. Ids outside the table give null, so the data
 * binding library can try the mapper from collectDependencies. The multi-root lookup, the
 * tag-to-layout lookup and the BR id names are not served here and always give null or 0.
 */
package net.branera.segmentationuilib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding2.BackgroundSettingsBindingImpl;
import app.databinding2.CardItemBindingImpl;
import app.databinding2.DashItemBindingImpl;
import app.databinding2.EditorBindingImpl;
import app.databinding2.ImageItemBindingImpl;
import app.databinding2.ItemContainerBindingImpl;
import app.databinding2.ItemSelectBindingImpl;
import app.databinding2.SeekBarBindingImpl;
import app.databinding2.SeekBarPairBindingImpl;
import app.databinding2.SegmentationLayoutBindingImpl;
import app.databinding2.SpiralSettingsBindingImpl;
import app.databinding2.ThumbnailItemBindingImpl;
import app.databinding2.TabOutlineBindingImpl;
import app.databinding2.OutlineSelectionBindingImpl;
import app.databinding2.ColorRecyclerBindingImpl;
import app.databinding2.DashRecyclerBindingImpl;
import app.databinding2.ShapeOutlineBindingImpl;
import app.databinding2.TextColorPanelBindingImpl;
import app.databinding2.GradientItemBindingImpl;
import app.databinding2.ShapeItemBindingImpl;
import app.databinding2.TitleViewBindingImpl;
import app.databinding2.ColorItemBindingImpl;
import app.databinding2.OutlineAddBindingImpl;
import app.databinding2.OutlinePanelBindingImpl;
import app.editor.res.EditorLayoutRes;

/**
 * This module's mapper: it maps the segmentation editor's layouts to their bindings; any other
 * layout returns null, so the caller goes on to the next mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Layout resource id to a local index from 1; 0 (absent) means the layout is not this module's.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(24);

  static {
    // The indices 1 to 24 must agree with the case labels in getDataBinder: an index put here
    // without a matching case falls through the switch, and a layout left out here never reaches
    // its case.
    layoutIds.put(EditorLayoutRes.fragment_segmentation, 1);
    layoutIds.put(EditorLayoutRes.view_segmentation_controller, 2);
    layoutIds.put(EditorLayoutRes.layout_spiral_selection, 3);
    layoutIds.put(EditorLayoutRes.layout_background_selection, 4);
    layoutIds.put(EditorLayoutRes.layout_motion, 5);
    layoutIds.put(EditorLayoutRes.layout_blur, 6);
    // No binding class is used for two layouts: each of the 24 indices maps to its own class in
    // getDataBinder.
    layoutIds.put(EditorLayoutRes.item_background_none, 7);
    layoutIds.put(EditorLayoutRes.item_background_custom, 8);
    layoutIds.put(EditorLayoutRes.item_background_image, 9);
    layoutIds.put(EditorLayoutRes.item_background_removal, 10);
    layoutIds.put(EditorLayoutRes.item_shape_none, 11);
    layoutIds.put(EditorLayoutRes.item_shape_spiral, 12);
    layoutIds.put(EditorLayoutRes.layout_outline_edit, 13);
    layoutIds.put(EditorLayoutRes.view_outline_draw_controller, 14);
    layoutIds.put(EditorLayoutRes.layout_outline_color, 15);
    layoutIds.put(EditorLayoutRes.layout_outline_dash, 16);
    layoutIds.put(EditorLayoutRes.layout_outline_shape, 17);
    layoutIds.put(EditorLayoutRes.layout_outline_text, 18);
    layoutIds.put(EditorLayoutRes.item_outline_color, 19);
    layoutIds.put(EditorLayoutRes.item_outline_shape, 20);
    layoutIds.put(EditorLayoutRes.item_outline_text, 21);
    layoutIds.put(EditorLayoutRes.item_outline, 22);
    layoutIds.put(EditorLayoutRes.layout_outline_main, 23);
    // The last of 24 entries, the same number as the initial capacity given to the array.
    layoutIds.put(EditorLayoutRes.view_outline_controller, 24);
  }

  /**
   * The base adapters mapper is the only dependency; the data binding library asks the
   * dependencies for any layout this mapper answers with null.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: EditorLayoutRes.layout_blur gives 6, so case 6 builds SeekBarBindingImpl; a layout
    // id never put in the static block gives 0 and the method ends at the final return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Views of layouts this mapper does not own are never inspected, so their tags may be anything
    // or missing.
    if (localizedLayoutId > 0) {
      // An owned layout without a tag throws instead of returning null, so the lookup does not
      // move on to the dependencies.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only the exact "layout/<name>_0" tag is accepted for a layout this mapper owns.
      switch (localizedLayoutId) {
        // Every case follows one pattern: on the exact tag it constructs one binding class on the
        // root view and returns it, on any other tag it throws; none falls through to the next
        // case.
        case 1: {
          // The constant is the receiver of equals, so a tag that is not a String, such as an
          // Integer, compares unequal and leads to the exception below.
          if ("layout/fragment_segmentation_0".equals(tag)) {
            return new SegmentationLayoutBindingImpl(bindingComponent, view);
          }
          // The message carries the layout name and the tag found, e.g. a root tagged
          // "layout/fragment_segmentation_1" is reported with that tag after "Received: ".
          throw new IllegalArgumentException("The tag for fragment_segmentation is invalid. Received: " + tag);
        }
        // The binding class name is not built from the layout name: view_segmentation_controller
        // is bound to EditorBindingImpl, so each pairing has to be kept as written.
        case 2: {
          if ("layout/view_segmentation_controller_0".equals(tag)) {
            return new EditorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_segmentation_controller is invalid. Received: " + tag);
        }
        case 3: {
          if ("layout/layout_spiral_selection_0".equals(tag)) {
            return new SpiralSettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_spiral_selection is invalid. Received: " + tag);
        }
        case 4: {
          if ("layout/layout_background_selection_0".equals(tag)) {
            return new BackgroundSettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_background_selection is invalid. Received: " + tag);
        }
        case 5: {
          if ("layout/layout_motion_0".equals(tag)) {
            return new SeekBarPairBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_motion is invalid. Received: " + tag);
        }
        case 6: {
          if ("layout/layout_blur_0".equals(tag)) {
            return new SeekBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_blur is invalid. Received: " + tag);
        }
        case 7: {
          if ("layout/item_background_none_0".equals(tag)) {
            return new ItemContainerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_background_none is invalid. Received: " + tag);
        }
        case 8: {
          if ("layout/item_background_custom_0".equals(tag)) {
            return new CardItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_background_custom is invalid. Received: " + tag);
        }
        case 9: {
          if ("layout/item_background_image_0".equals(tag)) {
            return new DashItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_background_image is invalid. Received: " + tag);
        }
        case 10: {
          if ("layout/item_background_removal_0".equals(tag)) {
            return new ItemSelectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_background_removal is invalid. Received: " + tag);
        }
        case 11: {
          if ("layout/item_shape_none_0".equals(tag)) {
            return new ThumbnailItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_shape_none is invalid. Received: " + tag);
        }
        case 12: {
          if ("layout/item_shape_spiral_0".equals(tag)) {
            return new ImageItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_shape_spiral is invalid. Received: " + tag);
        }
        // Cases 13 to 24 cover the layouts put at indices 13 to 24, in the same order as the
        // static block.
        case 13: {
          if ("layout/layout_outline_edit_0".equals(tag)) {
            return new TabOutlineBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_outline_edit is invalid. Received: " + tag);
        }
        case 14: {
          if ("layout/view_outline_draw_controller_0".equals(tag)) {
            return new OutlineSelectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_outline_draw_controller is invalid. Received: " + tag);
        }
        case 15: {
          if ("layout/layout_outline_color_0".equals(tag)) {
            return new ColorRecyclerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_outline_color is invalid. Received: " + tag);
        }
        case 16: {
          if ("layout/layout_outline_dash_0".equals(tag)) {
            return new DashRecyclerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_outline_dash is invalid. Received: " + tag);
        }
        case 17: {
          if ("layout/layout_outline_shape_0".equals(tag)) {
            return new ShapeOutlineBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_outline_shape is invalid. Received: " + tag);
        }
        case 18: {
          if ("layout/layout_outline_text_0".equals(tag)) {
            return new TextColorPanelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_outline_text is invalid. Received: " + tag);
        }
        case 19: {
          if ("layout/item_outline_color_0".equals(tag)) {
            return new GradientItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_outline_color is invalid. Received: " + tag);
        }
        case 20: {
          if ("layout/item_outline_shape_0".equals(tag)) {
            return new ShapeItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_outline_shape is invalid. Received: " + tag);
        }
        case 21: {
          if ("layout/item_outline_text_0".equals(tag)) {
            return new TitleViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_outline_text is invalid. Received: " + tag);
        }
        case 22: {
          if ("layout/item_outline_0".equals(tag)) {
            return new ColorItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_outline is invalid. Received: " + tag);
        }
        case 23: {
          if ("layout/layout_outline_main_0".equals(tag)) {
            return new OutlineAddBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_outline_main is invalid. Received: " + tag);
        }
        // Case 24 is the highest index in layoutIds; an index above it could only come from a new
        // entry in the static block.
        case 24: {
          if ("layout/view_outline_controller_0".equals(tag)) {
            return new OutlinePanelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_outline_controller is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside the table: with all 24 indices handled, every case
    // either returns or throws.
    return null;
  }

  /**
   * Neither views nor layoutId is read, so even a layout from layoutIds gets null here and the
   * library turns to the dependencies.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // No layout here has a multi-root binding.
    return null;
  }

  /**
   * No tag is mapped back to a layout id by this mapper; 0 is returned whatever the tag, including
   * null.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /**
   * No BR id is named here; every localId, valid or not, gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
