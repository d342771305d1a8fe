/*
 * Keeps a table of seventeen named int values as public static fields, which a static initializer
 * fills once when the class is first used. The class is abstract, so it cannot be created with
 * new, and callers read the fields directly.
 */
package app.background;

public abstract class ColorIds {
    public static int white;
    public static int darkGray;
    public static int black;
    public static int blackAlpha;
    public static int colorBackgroundGray;
    public static int colorTabText;
    public static int colorSelectedTabText;
    public static int colorMainBlack;
    public static int colorMainBlackLight;
    public static int colorMainBlackDarkAlpha;
    public static int colorMainBlackDark;
    public static int imagefitColor;
    public static int imagefitProTransparent;
    public static int imagefitSecondColor;
    public static int colorGradientName;
    public static int placeholder_gray;
    public static int aspectRatioActiveColor;

    static {
        // Because the fields are not final, their values are not copied into callers at compile
        // time. Each read goes through this class, which runs this block first.
        white = 2131100718;
        darkGray = 2131099861;
        black = 2131099709;
        blackAlpha = 2131099710;
        colorBackgroundGray = 2131099764;
        colorTabText = 2131099808;
        colorSelectedTabText = 2131099805;
        colorMainBlack = 2131099792;
        colorMainBlackLight = 2131099795;
        colorMainBlackDarkAlpha = 2131099794;
        colorMainBlackDark = 2131099793;
        imagefitColor = 2131099955;
        imagefitProTransparent = 2131099956;
        imagefitSecondColor = 2131099957;
        colorGradientName = 2131099783;
        placeholder_gray = 2131100651;
        aspectRatioActiveColor = 2131099701;
    }
}
