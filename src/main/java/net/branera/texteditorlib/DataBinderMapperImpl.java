/*
 * Maps layout resource ids of the text editor screens to their binding classes for Android data
 * binding. A static table turns each layout resource id into a local constant from 1 to 20.
 * getDataBinder looks up the layout, checks the root view's tag against the expected
 * "layout/<name>_0" string, and builds the matching binding object. Layouts this module does not
 * know yield null, which leaves room for the mappers listed by collectDependencies. The multi-view
 * overload, tag lookup and BR-id conversion return null or 0 here.
 */
package net.branera.texteditorlib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import text.editor.res.TextEditorLayoutRes;

import app.ui.binding2.TextEditorBindingImpl;
import app.ui.binding2.BackgroundItemBindingImpl;
import app.ui.binding2.FontItemBindingImpl;
import app.ui.binding2.StrokeItemBindingImpl;
import app.ui.binding2.FontItemBinding;
import app.ui.binding2.ImageItemBinding;
import app.ui.binding2.ColorItemBinding;
import app.ui.binding2.TextInputBinding;
import app.ui.binding2.TabControllerBinding;
import app.ui.binding2.ViewColorBackgroundControllerBinding;
import app.ui.binding2.ViewColorControllerBinding;
import app.ui.binding2.ViewColorFontControllerBinding;
import app.ui.binding2.ViewColorStrokeControllerBinding;
import app.ui.binding2.FontStoreBindingImpl;
import app.ui.binding2.PresetBindingImpl;
import app.ui.binding2.BlurOpacityBindingImpl;
import app.ui.binding2.ShadowColorsBindingImpl;
import app.ui.binding2.ShadowControllerBinding;
import app.ui.binding2.SeekBarControllerBinding;
import app.ui.binding2.TextControllerBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Generated DataBinding module
 */
@SuppressWarnings({"unchecked","deprecation"})
public class DataBinderMapperImpl extends DataBinderMapper {
  // The local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and
  // getDataBinder treats any value of 0 or less as "not this module's layout". Reusing 0 for a
  // real layout would make it unreachable.
  final static int LAYOUT_FRAGMENTTEXTEDITTOR0 = 1;

  final static int LAYOUT_ITEMCOLORBACKGROUNDSELECTION = 2;

  final static int LAYOUT_ITEMCOLORFONTSELECTION = 3;

  final static int LAYOUT_ITEMCOLORSTROKESELECTION = 4;

  final static int LAYOUT_ITEMFONT = 5;

  final static int LAYOUT_ITEMPRESET = 6;

  final static int LAYOUT_ITEMSHADOWCOLOR = 7;

  final static int LAYOUT_VIEWADDTEXTCONTROLLER = 8;

  final static int LAYOUT_VIEWALIGNMENTCONTROLLER = 9;

  final static int LAYOUT_VIEWCOLORBACKGROUNDCONTROLLER = 10;

  final static int LAYOUT_VIEWCOLORCONTROLLER = 11;

  final static int LAYOUT_VIEWCOLORFONTCONTROLLER = 12;

  final static int LAYOUT_VIEWCOLORSTROKECONTROLLER = 13;

  final static int LAYOUT_VIEWFONTSELECTIONVIEW = 14;

  final static int LAYOUT_VIEWPRESETSELECTIONVIEW = 15;

  final static int LAYOUT_VIEWSHADOWADJUSTCONTROLLER = 16;

  final static int LAYOUT_VIEWSHADOWCOLORSELECTION = 17;

  final static int LAYOUT_VIEWSHADOWCONTROLLER = 18;

  final static int LAYOUT_VIEWSHADOWPOSITIONCONTROLLER = 19;

  final static int LAYOUT_VIEWTEXTCONTROLLER = 20;

  // The capacity of 20 equals the number of put calls in the static block. Adding a layout means
  // adding a constant, a put here, and a case in getDataBinder, or the new layout returns null.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Keys are resource ids from TextEditorLayoutRes, so the table is filled once, when the class
    // loads, and before any getDataBinder call can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(TextEditorLayoutRes.fragment_text_edittor, LAYOUT_FRAGMENTTEXTEDITTOR0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(TextEditorLayoutRes.item_color_background_selection, LAYOUT_ITEMCOLORBACKGROUNDSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(TextEditorLayoutRes.item_color_font_selection, LAYOUT_ITEMCOLORFONTSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(TextEditorLayoutRes.item_color_stroke_selection, LAYOUT_ITEMCOLORSTROKESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(TextEditorLayoutRes.item_font, LAYOUT_ITEMFONT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(TextEditorLayoutRes.item_preset, LAYOUT_ITEMPRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(TextEditorLayoutRes.item_shadow_color, LAYOUT_ITEMSHADOWCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(TextEditorLayoutRes.view_add_text_controller, LAYOUT_VIEWADDTEXTCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(TextEditorLayoutRes.view_alignment_controller, LAYOUT_VIEWALIGNMENTCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(TextEditorLayoutRes.view_color_background_controller, LAYOUT_VIEWCOLORBACKGROUNDCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(TextEditorLayoutRes.view_color_controller, LAYOUT_VIEWCOLORCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(TextEditorLayoutRes.view_color_font_controller, LAYOUT_VIEWCOLORFONTCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(TextEditorLayoutRes.view_color_stroke_controller, LAYOUT_VIEWCOLORSTROKECONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(TextEditorLayoutRes.view_font_selection_view, LAYOUT_VIEWFONTSELECTIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(TextEditorLayoutRes.view_preset_selection_view, LAYOUT_VIEWPRESETSELECTIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(TextEditorLayoutRes.view_shadow_adjust_controller, LAYOUT_VIEWSHADOWADJUSTCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(TextEditorLayoutRes.view_shadow_color_selection, LAYOUT_VIEWSHADOWCOLORSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(TextEditorLayoutRes.view_shadow_controller, LAYOUT_VIEWSHADOWCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(TextEditorLayoutRes.view_shadow_position_controller, LAYOUT_VIEWSHADOWPOSITIONCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(TextEditorLayoutRes.view_text_controller, LAYOUT_VIEWTEXTCONTROLLER);
  }

  // Lists the mappers of the other data binding modules: the library base adapters plus nine
  // feature modules. Lookups that this class answers with null can then be served by one of these.
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 10 matches the ten mappers added below, so the list does not grow
    // while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new net.branera.adlib.DataBinderMapperImpl());
    result.add(new net.branera.analyticslib.DataBinderMapperImpl());
    result.add(new net.branera.android_core.DataBinderMapperImpl());
    result.add(new net.branera.billinglib.DataBinderMapperImpl());
    result.add(new net.branera.billinguilib.DataBinderMapperImpl());
    result.add(new net.branera.deeplinklib.DataBinderMapperImpl());
    result.add(new net.branera.dialogslib.DataBinderMapperImpl());
    result.add(new net.branera.fontslib.DataBinderMapperImpl());
    result.add(new net.branera.marketlibrary.DataBinderMapperImpl());
    return result;
  }

  // Builds the binding for one inflated root view. The layout id is first turned into a local
  // constant. A known layout with a wrong tag throws, and an unknown layout returns null.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked example: for TextEditorLayoutRes.item_font the table gives 5, so the switch takes the
    // LAYOUT_ITEMFONT case. For an id not in the table, get returns 0, the if is skipped and the
    // method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this module knows. A null tag throws a RuntimeException
      // before any case is tried, so the IllegalArgumentException messages below only ever show a
      // non-null tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with equals on the string literal, so a tag of any other type
      // or text fails the match. The "_0" suffix is part of the expected value, and a view tagged
      // "layout/item_font" without it is rejected.
      switch(localizedLayoutId) {
        case LAYOUT_FRAGMENTTEXTEDITTOR0: {
          // Binding class names do not always echo the layout name. This layout yields
          // TextEditorBindingImpl, and several later cases map to classes such as
          // TabControllerBinding or SeekBarControllerBinding. Check each case when renaming
          // layouts.
          if("layout/fragment_text_edittor_0".equals(tag)) {
            return new TextEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_text_edittor is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMCOLORBACKGROUNDSELECTION: {
          if("layout/item_color_background_selection_0".equals(tag)) {
            return new BackgroundItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_color_background_selection is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMCOLORFONTSELECTION: {
          if("layout/item_color_font_selection_0".equals(tag)) {
            return new FontItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_color_font_selection is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMCOLORSTROKESELECTION: {
          if("layout/item_color_stroke_selection_0".equals(tag)) {
            return new StrokeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_color_stroke_selection is invalid. Received: " + tag);
        }
        // Tracing the item_font example: a tag of "layout/item_font_0" returns a FontItemBinding.
        // Any other tag throws with the received value in the message. This class is distinct from
        // FontItemBindingImpl, which serves item_color_font_selection.
        case LAYOUT_ITEMFONT: {
          if("layout/item_font_0".equals(tag)) {
            return new FontItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_font is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMPRESET: {
          if("layout/item_preset_0".equals(tag)) {
            return new ImageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_preset is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMSHADOWCOLOR: {
          if("layout/item_shadow_color_0".equals(tag)) {
            return new ColorItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shadow_color is invalid. Received: " + tag);
        }
        case LAYOUT_VIEWADDTEXTCONTROLLER: {
          if("layout/view_add_text_controller_0".equals(tag)) {
            return new TextInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_add_text_controller is invalid. Received: " + tag);
        }
        case LAYOUT_VIEWALIGNMENTCONTROLLER: {
          if("layout/view_alignment_controller_0".equals(tag)) {
            return new TabControllerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_alignment_controller is invalid. Received: " + tag);
        }
        case LAYOUT_VIEWCOLORBACKGROUNDCONTROLLER: {
          if("layout/view_color_background_controller_0".equals(tag)) {
            return new ViewColorBackgroundControllerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_color_background_controller is invalid. Received: " + tag);
        }
        case LAYOUT_VIEWCOLORCONTROLLER: {
          if("layout/view_color_controller_0".equals(tag)) {
            return new ViewColorControllerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_color_controller is invalid. Received: " + tag);
        }
        case LAYOUT_VIEWCOLORFONTCONTROLLER: {
          if("layout/view_color_font_controller_0".equals(tag)) {
            return new ViewColorFontControllerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_color_font_controller is invalid. Received: " + tag);
        }
        case LAYOUT_VIEWCOLORSTROKECONTROLLER: {
          if("layout/view_color_stroke_controller_0".equals(tag)) {
            return new ViewColorStrokeControllerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_color_stroke_controller is invalid. Received: " + tag);
        }
        case LAYOUT_VIEWFONTSELECTIONVIEW: {
          if("layout/view_font_selection_view_0".equals(tag)) {
            return new FontStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_font_selection_view is invalid. Received: " + tag);
        }
        case LAYOUT_VIEWPRESETSELECTIONVIEW: {
          if("layout/view_preset_selection_view_0".equals(tag)) {
            return new PresetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_preset_selection_view is invalid. Received: " + tag);
        }
        case LAYOUT_VIEWSHADOWADJUSTCONTROLLER: {
          if("layout/view_shadow_adjust_controller_0".equals(tag)) {
            return new BlurOpacityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_shadow_adjust_controller is invalid. Received: " + tag);
        }
        case LAYOUT_VIEWSHADOWCOLORSELECTION: {
          if("layout/view_shadow_color_selection_0".equals(tag)) {
            return new ShadowColorsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_shadow_color_selection is invalid. Received: " + tag);
        }
        case LAYOUT_VIEWSHADOWCONTROLLER: {
          if("layout/view_shadow_controller_0".equals(tag)) {
            return new ShadowControllerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_shadow_controller is invalid. Received: " + tag);
        }
        case LAYOUT_VIEWSHADOWPOSITIONCONTROLLER: {
          if("layout/view_shadow_position_controller_0".equals(tag)) {
            return new SeekBarControllerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_shadow_position_controller is invalid. Received: " + tag);
        }
        case LAYOUT_VIEWTEXTCONTROLLER: {
          if("layout/view_text_controller_0".equals(tag)) {
            return new TextControllerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_text_controller is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0. The switch covers every value stored in the table, so a
    // known layout always returns a binding or throws.
    return null;
  }

  // The multi-root overload only validates inputs and returns null in every path. No layout in
  // this module is built from several root views here.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A missing tag on a known layout still throws, even
      // though the method goes on to return null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  // Always returns 0 for any tag, so a reverse lookup from a tag string to a layout id finds
  // nothing in this module.
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  // Returns null for every id, so this mapper supplies no names for binding ids.
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
