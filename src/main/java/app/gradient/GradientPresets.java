/*
 * Defines 24 fixed two-color GradientModel presets plus a default, built during static
 * initialization from hex strings passed through Color.parseColor and shared through static fields
 * and their getters. Each preset carries a GradientDrawable.Orientation, two colors as packed ARGB
 * ints and a label from G1 to G24 equal to its position plus one. Because parsing runs while the
 * class initializes, a malformed color string here makes Color.parseColor throw and the class fail
 * to initialize on first use.
 */
package app.gradient;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.gradient.GradientModel;

public final class GradientPresets {

    /**
     * Shared instance through which the getters are reached; both getters return static data, and
     * the class keeps no instance state.
     */
    public static final GradientPresets INSTANCE = new GradientPresets();

    /**
     * Each label is "G" followed by index plus one; for example, gradients[9] is "G10", with TL_BR
     * and the colors #16b3bc and #cef284. The trailing comments repeat that label. A six-digit
     * string such as "#e5f7a3" parses to 0xFFE5F7A3, because a missing alpha is taken as FF,
     * making the color opaque. The array is public, and any caller can reassign its slots.
     */
    public static final GradientModel[] gradients = {
            new GradientModel(GradientDrawable.Orientation.TOP_BOTTOM,  Color.parseColor("#e5f7a3"), Color.parseColor("#7bf7f7"),"G1"), //G1
            new GradientModel(GradientDrawable.Orientation.TOP_BOTTOM,  Color.parseColor("#87b8d9"), Color.parseColor("#f0cbed"),"G2"), //G2
            new GradientModel(GradientDrawable.Orientation.TOP_BOTTOM,  Color.parseColor("#6bead5"), Color.parseColor("#8d89e7"),"G3"), //G3
            new GradientModel(GradientDrawable.Orientation.TOP_BOTTOM,  Color.parseColor("#ffd2ff"), Color.parseColor("#f1cfcd"),"G4"), //G4
            new GradientModel(GradientDrawable.Orientation.LEFT_RIGHT,  Color.parseColor("#9df3f0"), Color.parseColor("#4bcec6"),"G5"), //G5
            new GradientModel(GradientDrawable.Orientation.TL_BR,  Color.parseColor("#feb982"), Color.parseColor("#fe6de6"),"G6"), //G6
            new GradientModel(GradientDrawable.Orientation.TL_BR,  Color.parseColor("#ceffbd"), Color.parseColor("#ffaebd"),"G7"), //G7
            new GradientModel(GradientDrawable.Orientation.LEFT_RIGHT,  Color.parseColor("#ff7694"), Color.parseColor("#ff9a8c"),"G8"), //G8
            new GradientModel(GradientDrawable.Orientation.LEFT_RIGHT,  Color.parseColor("#fe7194"), Color.parseColor("#ffd241"),"G9"), //G9
            new GradientModel(GradientDrawable.Orientation.TL_BR,  Color.parseColor("#16b3bc"), Color.parseColor("#cef284"),"G10"), //G10
            new GradientModel(GradientDrawable.Orientation.TL_BR,  Color.parseColor("#1ac7e7"), Color.parseColor("#3949d2"),"G11"), //G11
            new GradientModel(GradientDrawable.Orientation.TL_BR,  Color.parseColor("#ffa242"), Color.parseColor("#ff4c83"),"G12"), //G12
            new GradientModel(GradientDrawable.Orientation.TL_BR,  Color.parseColor("#fec311"), Color.parseColor("#ff18c0"),"G13"), //G13
            new GradientModel(GradientDrawable.Orientation.TOP_BOTTOM,  Color.parseColor("#31dbff"), Color.parseColor("#ff6153"),"G14"), //G14
            new GradientModel(GradientDrawable.Orientation.TOP_BOTTOM,  Color.parseColor("#42c24b"), Color.parseColor("#003d8d"),"G15"), //G15
            new GradientModel(GradientDrawable.Orientation.TOP_BOTTOM,  Color.parseColor("#0049bc"), Color.parseColor("#f85d63"),"G16"), //G16
            new GradientModel(GradientDrawable.Orientation.TR_BL,  Color.parseColor("#4a23f8"), Color.parseColor("#9cefe7"),"G17"), //G17
            new GradientModel(GradientDrawable.Orientation.TR_BL,  Color.parseColor("#6c86ff"), Color.parseColor("#d699d2"),"G18"), //G18
            new GradientModel(GradientDrawable.Orientation.TR_BL,  Color.parseColor("#de3def"), Color.parseColor("#d2b8d3"),"G19"), //G19
            new GradientModel(GradientDrawable.Orientation.TL_BR,  Color.parseColor("#4cd28d"), Color.parseColor("#ff56d0"),"G20"), //G20
            new GradientModel(GradientDrawable.Orientation.TL_BR,  Color.parseColor("#4ad18c"), Color.parseColor("#c973b0"),"G21"), //G21
            new GradientModel(GradientDrawable.Orientation.TL_BR,  Color.parseColor("#8a78ee"), Color.parseColor("#f4f6b4"),"G22"), //G22
            new GradientModel(GradientDrawable.Orientation.TL_BR,  Color.parseColor("#6350f9"), Color.parseColor("#91d5c8"),"G23"), //G23
            new GradientModel(GradientDrawable.Orientation.TOP_BOTTOM,  Color.parseColor("#6bced4"), Color.parseColor("#ffaa69"),"G24"), //G24
    };

    /**
     * A separate object built with the same arguments as gradients[0] (G1); editing the array
     * entry leaves this field unchanged, so the two stay matching only if both are edited
     * together.
     */
    public static final GradientModel defaultGradient = new GradientModel(GradientDrawable.Orientation.TOP_BOTTOM,  Color.parseColor("#e5f7a3"), Color.parseColor("#7bf7f7"),"G1");

    /**
     * Returns the shared static array itself, not a copy, so writes into it affect every later
     * reader.
     */
    public final GradientModel[] getGradients() {
        return gradients;
    }

    /**
     * Returns the one shared default object; every call yields the same instance.
     */
    public final GradientModel getDefaultGradient() {
        return defaultGradient;
    }

}
