/*
 * Creates the data bindings for this module's fourteen layouts. getDataBinder looks up a layout id
 * in the static layoutIds table to get an index from 1 to 14. It requires the root view's tag to
 * equal that layout's "layout/<name>_0" string, then constructs the corresponding binding class.
 * collectDependencies lists five other mappers for the data binding runtime to search as well. The
 * view-array overload, getLayoutId and convertBrIdToString build or resolve nothing and return
 * null, 0 and null.
 */
package net.branera.imagefitlib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding3.BackgroundDetailBindingImpl;
import app.databinding3.BackgroundSelectionItemBinding;
import app.databinding3.BlurLevelBindingImpl;
import app.databinding3.BorderScaleBindingImpl;
import app.databinding3.ColorListBindingImpl;
import app.databinding3.ColorSelectionItemBinding;
import app.databinding3.EditorBinding;
import app.databinding3.GradientListBindingImpl;
import app.databinding3.GradientSelectionItemBinding;
import app.databinding3.MainControlBindingImpl;
import app.databinding3.TemplateCardBinding;
import app.databinding3.TemplatePreviewBinding;
import app.databinding3.TextureSelectionBinding;
import app.databinding3.TexturesBinding;

import app.background.LayoutIds;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
   // Maps layout resource ids to the internal index used by getDataBinder
   public static final SparseIntArray layoutIds = new SparseIntArray(14);

   static {
      // Indexes begin at 1 so they differ from the 0 that SparseIntArray.get returns for a missing
      // key, which getDataBinder reads as "not this module's layout". Equal LayoutIds values would
      // make the later put overwrite the earlier one.
      layoutIds.put(LayoutIds.fragment_image_fit, 1);
      layoutIds.put(LayoutIds.item_background_selection, 2);
      layoutIds.put(LayoutIds.item_color_selection, 3);
      layoutIds.put(LayoutIds.item_gradient_selection, 4);
      layoutIds.put(LayoutIds.item_texture_image, 5);
      layoutIds.put(LayoutIds.item_texture_none, 6);
      layoutIds.put(LayoutIds.layout_background_texture_selection, 7);
      layoutIds.put(LayoutIds.view_background_selection, 8);
      layoutIds.put(LayoutIds.view_blur_selection, 9);
      layoutIds.put(LayoutIds.view_border_scale, 10);
      layoutIds.put(LayoutIds.view_color_selection, 11);
      layoutIds.put(LayoutIds.view_compound_image_fit, 12);
      layoutIds.put(LayoutIds.view_gradient_selection, 13);
      layoutIds.put(LayoutIds.view_texture_selection, 14);
   }

   /**
    * A new list with new mapper instances is created each time: the base adapters mapper plus four
    * module mappers. Through these the runtime also finds bindings for layouts that belong to
    * those modules.
    */
   @Override
   public List<DataBinderMapper> collectDependencies() {
      List<DataBinderMapper> list = new ArrayList<>(5);
      list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      list.add(new net.branera.adlib.DataBinderMapperImpl());
      list.add(new net.branera.analyticslib.DataBinderMapperImpl());
      list.add(new net.branera.android_core.DataBinderMapperImpl());
      list.add(new net.branera.aspectratiorecyclerviewlib.DataBinderMapperImpl());
      return list;
   }

   /**
    * Maps a single root view to a new binding instance. For example, LayoutIds.view_border_scale
    * is stored as 10, so a view tagged "layout/view_border_scale_0" yields a
    * BorderScaleBindingImpl. A mismatched tag throws IllegalArgumentException, and an unmapped
    * layoutId returns null.
    */
   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      ViewDataBinding binding;
      // Unmapped layout ids come back as 0, sending control to the else branch and a null result
      // without touching the view.
      int internalId = layoutIds.get(layoutId);
      if (internalId > 0) {
         // Reading the tag once before the switch means a missing tag on any mapped layout fails
         // with RuntimeException before the layout-specific check.
         Object tag = view.getTag();
         if (tag == null) {
            throw new RuntimeException("view must have a tag");
         }

         switch(internalId) {
         case 1:
            // Comparing with the literal first keeps a non-String tag from matching, and the error
            // message reports whatever tag was found.
            if (!"layout/fragment_image_fit_0".equals(tag)) {
               throw new IllegalArgumentException("The tag for fragment_image_fit is invalid. Received: " + tag);
            }

            binding = new EditorBinding(component, view);
            break;
         case 2:
            if (!"layout/item_background_selection_0".equals(tag)) {
               throw new IllegalArgumentException("The tag for item_background_selection is invalid. Received: " + tag);
            }

            binding = new BackgroundSelectionItemBinding(component, view);
            break;
         case 3:
            if (!"layout/item_color_selection_0".equals(tag)) {
               throw new IllegalArgumentException("The tag for item_color_selection is invalid. Received: " + tag);
            }

            binding = new ColorSelectionItemBinding(component, view);
            break;
         case 4:
            if (!"layout/item_gradient_selection_0".equals(tag)) {
               throw new IllegalArgumentException("The tag for item_gradient_selection is invalid. Received: " + tag);
            }

            binding = new GradientSelectionItemBinding(component, view);
            break;
         case 5:
            if (!"layout/item_texture_image_0".equals(tag)) {
               throw new IllegalArgumentException("The tag for item_texture_image is invalid. Received: " + tag);
            }

            binding = new TemplatePreviewBinding(component, view);
            break;
         case 6:
            if (!"layout/item_texture_none_0".equals(tag)) {
               throw new IllegalArgumentException("The tag for item_texture_none is invalid. Received: " + tag);
            }

            binding = new TemplateCardBinding(component, view);
            break;
         case 7:
            if (!"layout/layout_background_texture_selection_0".equals(tag)) {
               throw new IllegalArgumentException("The tag for layout_background_texture_selection is invalid. Received: " + tag);
            }

            binding = new TextureSelectionBinding(component, view);
            break;
         case 8:
            if (!"layout/view_background_selection_0".equals(tag)) {
               throw new IllegalArgumentException("The tag for view_background_selection is invalid. Received: " + tag);
            }

            binding = new BackgroundDetailBindingImpl(component, view);
            break;
         case 9:
            if (!"layout/view_blur_selection_0".equals(tag)) {
               throw new IllegalArgumentException("The tag for view_blur_selection is invalid. Received: " + tag);
            }

            binding = new BlurLevelBindingImpl(component, view);
            break;
         case 10:
            if (!"layout/view_border_scale_0".equals(tag)) {
               throw new IllegalArgumentException("The tag for view_border_scale is invalid. Received: " + tag);
            }

            binding = new BorderScaleBindingImpl(component, view);
            break;
         case 11:
            if (!"layout/view_color_selection_0".equals(tag)) {
               throw new IllegalArgumentException("The tag for view_color_selection is invalid. Received: " + tag);
            }

            binding = new ColorListBindingImpl(component, view);
            break;
         case 12:
            if (!"layout/view_compound_image_fit_0".equals(tag)) {
               throw new IllegalArgumentException("The tag for view_compound_image_fit is invalid. Received: " + tag);
            }

            binding = new MainControlBindingImpl(component, view);
            break;
         case 13:
            if (!"layout/view_gradient_selection_0".equals(tag)) {
               throw new IllegalArgumentException("The tag for view_gradient_selection is invalid. Received: " + tag);
            }

            binding = new GradientListBindingImpl(component, view);
            break;
         case 14:
            if (!"layout/view_texture_selection_0".equals(tag)) {
               throw new IllegalArgumentException("The tag for view_texture_selection is invalid. Received: " + tag);
            }

            binding = new TexturesBinding(component, view);
            break;
         // Cannot be reached while layoutIds holds only values 1 to 14 and the guard admits only
         // values above 0.
         default:
            binding = null;
         }
      } else {
         binding = null;
      }

      return binding;
   }

   /**
    * Throws only for a non-empty array of a mapped layout whose first view is untagged. Otherwise
    * it returns null, so no binding is ever produced from several root views here.
    */
   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
         throw new RuntimeException("view must have a tag");
      }
      return null;
   }

  /**
   * Returns 0 whatever the tag, so this mapper maps no tag back to a layout id.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /**
   * Returns null for every id, giving no name for any binding id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
