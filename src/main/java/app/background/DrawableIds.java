/*
 * Keeps twenty-five named int values as public static fields, which the static initializer sets
 * once, when the class is first used. Declarations and assignments share one order, sorted by
 * character code, and the assigned numbers increase along it.
 */
package app.background;

public abstract class DrawableIds {
    public static int background_gray;
    public static int background_white;
    public static int bg_apply_lib;
    public static int bg_pro_badge;
    public static int bg_pro_lib;
    public static int frame_selected_blue;
    public static int ic_app_pro_filled;
    public static int ic_arrow_back_24px;
    public static int ic_background_gradient;
    public static int ic_cancel;
    public static int ic_check;
    public static int ic_check_lib;
    public static int ic_color_palette;
    public static int ic_crown_premium_lib;
    public static int ic_drop;
    public static int ic_error_24px;
    public static int ic_icon_background;
    public static int ic_icon_border;
    public static int ic_icon_ratio;
    public static int ic_none;
    public static int ic_tune_24px;
    public static int ic_white;
    public static int pattern_icon_08;
    public static int seek_bar;
    public static int seek_bar_thumb;

    static {
        // A field declared above but not assigned here would read as 0. None is final, so callers
        // fetch these values from this class at run time instead of having them compiled in.
        background_gray = 2131230883;
        background_white = 2131230889;
        bg_apply_lib = 2131230895;
        bg_pro_badge = 2131230923;
        bg_pro_lib = 2131230924;
        frame_selected_blue = 2131232152;
        ic_app_pro_filled = 2131232199;
        ic_arrow_back_24px = 2131232201;
        ic_background_gradient = 2131232210;
        ic_cancel = 2131232226;
        ic_check = 2131232229;
        ic_check_lib = 2131232232;
        ic_color_palette = 2131232245;
        ic_crown_premium_lib = 2131232255;
        ic_drop = 2131232268;
        ic_error_24px = 2131232272;
        ic_icon_background = 2131232307;
        ic_icon_border = 2131232308;
        ic_icon_ratio = 2131232309;
        ic_none = 2131232339;
        ic_tune_24px = 2131232420;
        ic_white = 2131232427;
        pattern_icon_08 = 2131232812;
        // seek_bar sorts before seek_bar_thumb because a string that is a prefix of another comes
        // first.
        seek_bar = 2131232866;
        seek_bar_thumb = 2131232867;
    }
}
