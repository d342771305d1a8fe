/*
 * Turns every color preset into a picker item state, keeping preset order, and returns a freshly
 * built list on each call.
 */
package app.colorpicker3;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.branera.portraitlib.view.portrait.japper.PortraitColor;

public final class PortraitItemFactory {

  public static final PortraitItemFactory INSTANCE = new PortraitItemFactory();

  public final List<ColorPickerItemViewState> getItems() {
    List<ColorPickerItemViewState> result = new ArrayList<>();
    Iterator iterator = PortraitColorPresets.colors.iterator();
    while (iterator.hasNext()) {
      PortraitColor current = (PortraitColor)iterator.next();
      // Each item gets the same false and true flags and refers to the shared PortraitColor
      // object, not a copy.
      result.add(new ColorPickerItemViewState(current, false, true));
    }
    return result;
  }
}
