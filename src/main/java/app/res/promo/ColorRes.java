/*
 * Holds named integer values as mutable public static fields, listed so that the values rise with
 * the names sorted as text.
 */
package app.res.promo;

public abstract class ColorRes {

    /**
     * No value here equals any field of FxColorRes or PosterColorRes; colorBlack (2131099765) and
     * colorWhite (2131099813) are distinct from color_black and color_white in PosterColorRes.
     */
    public static int colorActionGray = 2131099754;
    public static int colorActionGrayDark = 2131099755;
    public static int colorActionGreen = 2131099756;
    public static int colorActionGreenDark = 2131099757;
    public static int colorActionPrimaryDefault = 2131099758;
    public static int colorBackgroundDark = 2131099763;
    public static int colorBlack = 2131099765;
    public static int colorDialogIndicatorDark = 2131099778;
    public static int colorDialogIndicatorLight = 2131099779;
    public static int colorGraySuperLight = 2131099789;
    public static int colorItemBackgroundGray = 2131099790;
    public static int colorUpdateAppGreen = 2131099812;
    public static int colorWhite = 2131099813;
    public static int colorWhiteAlpha = 2131099814;
    public static int colorWhiteTransparent = 2131099815;
}
