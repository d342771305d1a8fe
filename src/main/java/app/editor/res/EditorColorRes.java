/*
 * Holds color resource IDs from this package's R class as public static ints, copied once when the
 * class is first initialized. The class is abstract and has no methods, so it is read only through
 * its fields. The fields are not final, so any code can reassign one, and every later reader then
 * gets the new value.
 */
package app.editor.res;

public abstract class EditorColorRes {
    /**
     * Each value is a resource ID, not an ARGB color; the color itself comes only from resolving
     * the ID through the app's Resources.
     */
    public static int colorBlackTransparent =R.color.colorBlackTransparent;
    public static int transparent = R.color.transparent;
    public static int  colorRedNewItem = R.color.colorRedNewItem;
    public static int colorMainBlackTransparent = R.color.colorMainBlackTransparent;
    public static int colorMainBlackDarkAlpha = R.color.colorMainBlackDarkAlpha;
    public static int colorMainBlackLight = R.color.colorMainBlackLight;
    public static int colorMainBlack = R.color.colorMainBlack;
    public static int colorMainBlackDark = R.color.colorMainBlackDark;
    public static int colorRedActiveLayer = R.color.colorRedActiveLayer;
    public static int color_white = R.color.color_white;
    public static int color_background_main = R.color.color_background_main;
    public static int color_background_main_dark_alpha =R.color.color_background_main_dark_alpha;
    public static int color_background_main_dark = R.color.color_background_main_dark;
    public static int outline_tab_passive_color = R.color.outline_tab_passive_color;
    public static int outline_tab_color = R.color.outline_tab_color;
    public static int segmentationUIColor = R.color.segmentationUIColor;
    public static int segmentationUISecondColor  = R.color.segmentationUISecondColor;
    public static int segmentationUIProTransparent  = R.color.segmentationUIProTransparent;
    public static int colorTabText = R.color.colorTabText;
    public static int color_save = R.color.color_save;
    public static int colorSelectedTabText = R.color.colorSelectedTabText;
    public static int color_outline_shape_bg =R.color.color_outline_shape_bg;

}
