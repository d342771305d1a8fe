/*
 * Holds color resource IDs read from the R class in app.mask.res, which is a different class from
 * the one the editor holders read. So colorMainBlack here and in EditorColorRes may hold different
 * ints.
 */
package app.mask.res;

public abstract class MaskColorRes {
    public static int colorBlackTransparent =R.color.colorBlackTransparent;
    public static int colorAccent = R.color.colorAccent;
    public static int colorMainBlackTransparent = R.color.colorMainBlackTransparent;
    public static int colorMainBlackLight = R.color.colorMainBlackLight;
    public static int colorMainBlack = R.color.colorMainBlack;
    public static int colorMainBlackDark = R.color.colorMainBlackDark;
    public static int white = R.color.white;
    public static int toolbarIconTint = R.color.toolbarIconTint;
    public static int light_gray_color = R.color.light_gray_color;
    public static int showColor = R.color.showColor;
    public static int color_stroke = R.color.color_stroke;
}
