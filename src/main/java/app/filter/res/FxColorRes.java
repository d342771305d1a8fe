/*
 * Holds named integer values as public static fields on an abstract class, read directly as
 * ClassName.field without creating an instance.
 */
package app.filter.res;

public abstract class FxColorRes {
    /**
     * The fields are not final, so every read happens at run time and an assignment anywhere
     * changes the value for all readers; colorAccent, colorMainBlack, colorMainBlackDark,
     * colorMainBlackLight and white hold the same numbers as in PosterColorRes.
     */
    public static int black = 2131099709;
    public static int blackAlpha = 2131099710;
    public static int colorAccent = 2131099753;
    public static int colorMainBlack = 2131099792;
    public static int colorMainBlackDark = 2131099793;
    public static int colorMainBlackLight = 2131099795;
    public static int colorMainBlackTransparent = 2131099796;
    public static int colorSelectedTabText = 2131099805;
    public static int colorTabText = 2131099808;
    public static int darkGray = 2131099861;
    public static int gray = 2131099938;
    public static int imagefxColor = 2131099958;
    public static int imagefxProTransparent = 2131099959;
    public static int imagefxSecondColor = 2131099960;
    public static int lightGray = 2131099962;
    public static int white = 2131100718;
}
