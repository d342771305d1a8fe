/*
 * Holds public static int identifiers for collage colors and their pressed variants, progress
 * colors, theme backgrounds and a few general colors. The fields are static and not final, so
 * every reader shares one value, and any assignment changes it for all of them. The class is
 * abstract, so it cannot be created with new, and its fields are read through the class name.
 */
package app.resources2;

public abstract class ColorResIds {
    public static int collageLibColor = 2131099738;
    public static int collageLibSecondaryColor = 2131099739;
    public static int collage_background_color = 2131099740;
    public static int collage_blue = 2131099741;
    public static int collage_blue_pressed = 2131099742;
    public static int collage_footer_button_color_pressed = 2131099743;
    public static int collage_green = 2131099744;
    public static int collage_green_pressed = 2131099745;
    public static int collage_header_color = 2131099746;
    public static int collage_pink = 2131099747;
    public static int collage_pink_pressed = 2131099748;
    public static int collage_yellow = 2131099749;
    public static int collage_yellow_pressed = 2131099750;
    public static int color_black = 2131099824;
    public static int color_white = 2131099845;
    public static int context_menu_button_text_color = 2131099859;
    public static int progressBackgroundColor = 2131100665;
    public static int progressEndColor = 2131100667;
    public static int progressSecondaryBackgroundColor = 2131100668;
    public static int progressStartColor = 2131100669;
    public static int theme_collage_bg = 2131100707;
    public static int theme_mirror_bg = 2131100708;
    public static int theme_square_bg = 2131100709;
    public static int transparent = 2131100715;
    public static int view_flipper_bg_color = 2131100717;
}
