/*
 * Holds Android color resource identifiers as int fields, which code passes to resource lookups
 * instead of literal colors. The class is abstract and has only static members, so it is used by
 * name and never instantiated. The fields are not final, so javac does not inline them: each read
 * fetches the current value, and none can be a switch case label.
 */
package app.filter.state;

public abstract class ColorRes {
    /**
     * These fields are public and writable, so any class can reassign one, and every later reader
     * sees the new value because nothing here caches it.
     */
    public static int app_color = 2131099695;
    public static int app_second_color = 2131099698;
    public static int black = 2131099709;
    public static int colorBlackProDialogTransparent = 2131099767;
    public static int colorGray = 2131099784;
    public static int colorGrayBackground = 2131099785;
    public static int colorGrayLight = 2131099787;
    public static int colorGrayLightAlpha = 2131099788;
    public static int colorMainBlackLight = 2131099795;
    public static int colorMainBlackTransparent = 2131099796;
    public static int filter_applyEndColor = 2131099913;
    public static int filter_applyStartColor = 2131099914;
    public static int filter_borderColor = 2131099915;
    public static int filter_colorAdjustItemBackground = 2131099916;
    public static int filter_colorAdjustItemSelectedTint = 2131099917;
    public static int filter_colorAdjustItemUnselectedTint = 2131099918;
    public static int filter_filterMenuColor = 2131099919;
    public static int filter_mainColor = 2131099920;
    public static int filter_proBgColor = 2131099921;
    public static int filter_proTintColor = 2131099922;
    public static int filter_progressBackgroundColor = 2131099923;
    public static int filter_progressEndColor = 2131099924;
    public static int filter_progressSecondaryBackgroundColor = 2131099925;
    public static int filter_progressStartColor = 2131099926;
    public static int filter_toolbarColor = 2131099927;
    public static int white = 2131100718;
    public static int whiteAlpha = 2131100719;
}
