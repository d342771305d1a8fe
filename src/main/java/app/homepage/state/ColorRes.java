/*
 * Holds integer ids for colour resources used by the home page. The fields are static but not
 * final, so they are not compile-time constants, callers read them at runtime, and any code can
 * reassign them. Fields are in name order, which here is also ascending id order.
 */
package app.homepage.state;

public abstract class ColorRes {
    public static int app_color = 0x7f06002f;
    public static int app_second_color = 0x7f060032;
    public static int app_secondary_color = 0x7f060033;
    public static int app_text_color = 0x7f060034;
    public static int color_ads = 0x7f0600a8;
    public static int color_black = 0x7f0600b0;
    public static int color_black_alpha = 0x7f0600b1;
    public static int color_black_alpha_30 = 0x7f0600b2;
    public static int color_black_alpha_50 = 0x7f0600b3;
    public static int color_black_alpha_80 = 0x7f0600b4;
    public static int color_gray = 0x7f0600ba;
    public static int color_white = 0x7f0600c5;
    public static int color_white_alpha = 0x7f0600c6;
    public static int color_white_super_alpha = 0x7f0600c7;
    /**
     * Dark and light mode each get a background, an icon tint and a text colour id, with dark
     * listed first.
     */
    public static int mode_dark_bg = 0x7f0603a3;
    public static int mode_dark_icon_tint = 0x7f0603a4;
    public static int mode_dark_text = 0x7f0603a5;
    public static int mode_light_bg = 0x7f0603a6;
    public static int mode_light_icon_tint = 0x7f0603a7;
    public static int mode_light_text = 0x7f0603a8;
}
