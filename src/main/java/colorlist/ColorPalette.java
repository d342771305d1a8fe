/*
 * Holds a fixed colour palette, built once in the static initializer from hex strings, plus a
 * separate white default. Both values are static, so the getters on INSTANCE and direct field
 * reads return the very same objects.
 */
package colorlist;

import java.util.ArrayList;

import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.color.ColorModel;

import org.jetbrains.annotations.NotNull;

public final class ColorPalette {
    public static final ColorPalette INSTANCE = new ColorPalette();
    /**
     * The list is shared and mutable: adding or removing through getColors changes it for every
     * caller.
     */
    public static final ArrayList<ColorModel> colors;
    public static final ColorModel defaultColor;

    static {
        // Insertion order is the order callers see. There are 37 entries, and some hex values
        // appear twice: #F9E79F, #F4D03F, #212F3D and #17202A.
        ArrayList<ColorModel> list = new ArrayList<>();
        list.add(new ColorModel("#FFFFFF"));
        list.add(new ColorModel("#5D6D7E"));
        list.add(new ColorModel("#212F3D"));
        list.add(new ColorModel("#17202A"));
        list.add(new ColorModel("#000000"));
        list.add(new ColorModel("#FADBD8"));
        list.add(new ColorModel("#F1948A"));
        list.add(new ColorModel("#E74C3C"));
        list.add(new ColorModel("#A93226"));
        list.add(new ColorModel("#B03A2E"));
        list.add(new ColorModel("#FF0000"));
        list.add(new ColorModel("#F9E79F"));
        list.add(new ColorModel("#F4D03F"));
        list.add(new ColorModel("#B7950B"));
        list.add(new ColorModel("#FDFEFE"));
        list.add(new ColorModel("#ECF0F1"));
        list.add(new ColorModel("#B3B6B7"));
        list.add(new ColorModel("#E8DAEF"));
        list.add(new ColorModel("#BB8FCE"));
        list.add(new ColorModel("#5B2C6F"));
        list.add(new ColorModel("#F9E79F"));
        list.add(new ColorModel("#F4D03F"));
        list.add(new ColorModel("#F1C40F"));
        list.add(new ColorModel("#ABEBC6"));
        list.add(new ColorModel("#58D68D"));
        list.add(new ColorModel("#239B56"));
        list.add(new ColorModel("#AED6F1"));
        list.add(new ColorModel("#3498DB"));
        list.add(new ColorModel("#21618C"));
        list.add(new ColorModel("#85929E"));
        list.add(new ColorModel("#34495E"));
        list.add(new ColorModel("#212F3D"));
        list.add(new ColorModel("#1C2833"));
        list.add(new ColorModel("#17202A"));
        list.add(new ColorModel("#A04000"));
        list.add(new ColorModel("#873600"));
        list.add(new ColorModel("#6E2C00"));
        colors = list;
        // This is a separate object from the first list entry, although both are #FFFFFF. An ==
        // comparison between them is false, and equals depends on ColorModel.
        defaultColor = new ColorModel("#FFFFFF");
    }

    @NotNull
    public final ArrayList<ColorModel> getColors() {
        // Returns the shared list itself, not a copy.
        return colors;
    }

    @NotNull
    public final ColorModel getDefaultColor() {
        return defaultColor;
    }
}
