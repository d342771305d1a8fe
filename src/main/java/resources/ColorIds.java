/*
 * Exposes color values as public static int fields. Some copy R.color constants and others hold
 * literal ints. The fields are not final, so they are read at runtime rather than inlined into
 * callers, and any code can reassign them.
 */
package resources;

public abstract class ColorIds {
    public static int app_color = 2131099695;

    public static int app_second_color = 2131099698;

    /**
     * Fields assigned from R.color take whatever the R class holds when this class is initialized.
     */
    public static int black = R.color.black;

    public static int white = R.color.white;

    public static int whiteAlpha = 2131100719;

    public static int color1 = R.color.color1;

    public static int color2 = R.color.color2;

    public static int colorGray = 2131099784;

    public static int colorGrayBackground = 2131099785;

    public static int colorGrayLight = 2131099787;

    public static int colorGrayLightAlpha = 2131099788;

    public static int colorMainBlack = 2131099792;

    public static int colorMainBlackDark = 2131099793;

    public static int colorMainBlackLight = 2131099795;

    public static int colorMainBlackTransparent = 2131099796;

    public static int colorAdjustItemBackground = R.color.colorAdjustItemBackground;

    public static int colorAdjustItemSelectedTint = R.color.colorAdjustItemSelectedTint;

    public static int colorAdjustItemUnselectedTint = R.color.colorAdjustItemUnselectedTint;

    public static int alvoToColor = 2131099949;

    public static int alvoToProTransparent = 2131099950;

    public static int alvoToSecondColor = 2131099951;

}
