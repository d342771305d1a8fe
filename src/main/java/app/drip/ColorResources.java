/*
 * Gathers named static int values for colors in one place, read by field name such as
 * color_background_main or colorTabText. The fields are static but not final, so they are not
 * compile-time constants: each use reads the field at run time, and none can serve as a switch
 * case label.
 */
package app.drip;

public abstract class ColorResources {
    public static int color_background_main = 2131099821;
    public static int color_background_main_dark = 2131099822;
    public static int color_background_main_dark_alpha = 2131099823;
    public static int color_save = 2131099841;
    public static int color_white = 2131099845;
    public static int colorBlackDarkTransparent = 2131099766;
    public static int colorBlackTransparent = 2131099768;
    public static int colorMainBlack = 2131099792;
    public static int colorMainBlackDark = 2131099793;
    public static int colorMainBlackDarkAlpha = 2131099794;
    public static int colorMainBlackLight = 2131099795;
    public static int colorMainBlackTransparent = 2131099796;
    public static int colorRedActiveLayer = 2131099802;
    public static int colorRedNewItem = 2131099803;
    public static int colorSelectedTabText = 2131099805;
    public static int colorTabText = 2131099808;
    public static int zenlaNiaColor = 2131099946;
    public static int zenlaNiaProTransparent = 2131099947;
    public static int zenlaNiaSecondColor = 2131099948;
    public static int transparent = 2131100715;
}
