/*
 * Named int ids in non-final static fields; the nine values run consecutively from marketLibColor
 * to marketlib_white, one per field in declaration order.
 */
package app.market;

public abstract class MarketLibColors {
    public static int marketLibColor = 2131100405;
    public static int marketLibSecondColor = 2131100406;
    public static int marketlib_black = 2131100407;
    public static int marketlib_gray_bg_color = 2131100408;
    public static int marketlib_light_progress_color = 2131100409;
    public static int marketlib_placeholder_light_gray = 2131100410;
    public static int marketlib_sticker_preview_color = 2131100411;
    public static int marketlib_toolbar_color = 2131100412;
    public static int marketlib_white = 2131100413;
}
