/*
 * Named int ids in non-final static fields, so assignments elsewhere change what every reader
 * sees; the colorMain entries sit in one narrow numeric range.
 */
package app.photo2;

public abstract class PhotoEditorColors {
    public static int photoLibColor = 2131100649;
    public static int photoLibSecondaryColor = 2131100650;
    public static int color_white = 2131099845;
    public static int color_black = 2131099824;
    public static int colorMainTransparent = 2131099797;
    public static int colorMainBlackLight = 2131099795;
    public static int colorMainBlackDark = 2131099793;
    public static int colorMainBlackTransparent = 2131099796;
    /**
     * Lowest of the colorMain values, one below colorMainBlackDark.
     */
    public static int colorMainBlack = 2131099792;
    public static int mainGrayLight = 2131100404;
    public static int mainGray = 2131100403;
    public static int tabIndicatorColor = 2131100699;
    /**
     * historyBtnActiveColor is one below this value despite being declared after it.
     */
    public static int historyBtnPassiveColor = 2131099945;
    public static int historyBtnActiveColor = 2131099944;
    public static int app_bottom_color = 2131099694;
    public static int colorBottomViewText = 2131099771;
    public static int colorBottomViewBackground = 2131099770;
}
