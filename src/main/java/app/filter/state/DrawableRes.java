/*
 * Holds drawable resource identifiers, such as icons, backgrounds, seekbar parts and placeholders,
 * as static int fields. Code references them by name wherever it sets an image or background from
 * resources. The abstract class only carries these values, and each field is a mutable static, so
 * it is read at run time and cannot appear in a constant expression.
 */
package app.filter.state;

public abstract class DrawableRes {
    /**
     * The entries are listed alphabetically, and their values rise in the same order, from
     * arctic_studio up to thick_seekbar_thumb.
     */
    public static int arctic_studio = 2131230876;
    public static int bg_apply_lib = 2131230895;
    public static int bg_pro_lib = 2131230924;
    public static int bg_pro_text = 2131230927;
    public static int circle_adjust_item = 2131230945;
    public static int circle_white = 2131230949;
    public static int ic_app_pro_filled = 2131232199;
    public static int ic_arrow_back_24px = 2131232201;
    public static int ic_brightness = 2131232216;
    public static int ic_cancel = 2131232226;
    public static int ic_check_lib = 2131232232;
    public static int ic_colorize_24px = 2131232247;
    public static int ic_crown_premium_lib = 2131232255;
    public static int ic_details_24px = 2131232259;
    public static int ic_diff = 2131232261;
    public static int ic_export = 2131232273;
    public static int ic_exposure_24px = 2131232274;
    public static int ic_filter = 2131232286;
    public static int ic_filter_hue_24px = 2131232287;
    public static int ic_grain_24px = 2131232303;
    public static int ic_highlight = 2131232305;
    public static int ic_opacity_24px = 2131232342;
    public static int ic_original_24px = 2131232345;
    public static int ic_seekbar_24px = 2131232374;
    public static int ic_shadow = 2131232376;
    public static int ic_tonality_24px = 2131232415;
    public static int ic_vignette_24px = 2131232423;
    public static int ic_warmth = 2131232424;
    public static int ic_wb_auto_24px = 2131232425;
    public static int indicator_seekbar = 2131232439;
    public static int placeholder_gray = 2131232844;
    public static int rectangle_border_blue = 2131232859;
    public static int thick_seekbar_background = 2131232938;
    public static int thick_seekbar_thumb = 2131232939;
}
