/*
 * Holds public static int fields, one per named color entry; they are not final, so an assignment
 * at runtime changes the value every later reader sees.
 */
package app.resources5;

/**
 * Abstract with only static members, so it is never instantiated directly.
 */
public abstract class ColorRes {


    public static int color_white = 0x7f0600c5;

    public static int color_white_alpha = 0x7f0600c6;

    public static int ad_badge_color = 0x7f06001c;
    public static int background_fast_selection_tab = 0x7f060037;

    public static int color_gray = 0x7f0600ba;
    public static int color_gray_dark = 0x7f0600bb;
    public static int color_premium = 0x7f0600c0;
    public static int color_collection_header = 0x7f0600b8;
    public static int color_loading_card = 0x7f0600bc;
    public static int color_collection_card_bg = 0x7f0600b7;

    public static int color_black = 0x7f0600b0;
    public static int color_dot_new = 0x7f0600b9;

}
