/*
 * Gathers named static int values for drawables: badges, backgrounds and icons. Fields are static
 * and non-final, so they are read at run time and cannot be switch labels. The listing is
 * alphabetical, and values rise in the same order.
 */
package app.drip;

public abstract class DrawableResources {
    public static int baseline_expand_more_24 = 2131230890;
    public static int bg_apply_lib = 2131230895;
    public static int bg_new_badge = 2131230917;
    public static int bg_pro_badge = 2131230923;
    public static int bg_pro_lib = 2131230924;
    public static int ic_app_pro_filled = 2131232199;
    public static int ic_arrow_back_24px = 2131232201;
    public static int ic_check_lib = 2131232232;
    public static int ic_crop_with_border = 2131232253;
    public static int ic_crown_premium_lib = 2131232255;
    public static int ic_drip = 2131232266;
    public static int ic_drip_background = 2131232267;
    public static int ic_error_24px = 2131232272;
    public static int ic_finger_left = 2131232289;
    public static int ic_finger_right = 2131232290;
    public static int ic_mask_edit_person = 2131232328;
    public static int ic_none = 2131232339;
    public static int ic_palette_24px = 2131232347;
    public static int stroke_selected_color = 2131232916;
    public static int tab_indicator = 2131232920;
}
