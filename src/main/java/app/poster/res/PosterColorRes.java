/*
 * Holds named integer values as mutable public static fields; five of them equal the same-named
 * fields in FxColorRes.
 */
package app.poster.res;

public abstract class PosterColorRes {
    public static int colorAccent = 2131099753;
    public static int colorBlackTransparent = 2131099768;
    public static int colorMainBlack = 2131099792;
    public static int colorMainBlackDark = 2131099793;
    public static int colorMainBlackLight = 2131099795;
    /**
     * color_black, color_blue, color_stroke and color_white have no counterpart in FxColorRes.
     */
    public static int color_black = 2131099824;
    public static int color_blue = 2131099830;
    public static int color_stroke = 2131099843;
    public static int color_white = 2131099845;
    public static int white = 2131100718;
}
