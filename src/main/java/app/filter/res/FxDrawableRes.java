/*
 * Holds named integer values as mutable public static fields, listed in ascending numeric order.
 */
package app.filter.res;

public abstract class FxDrawableRes {
    /**
     * bg_apply_lib, bg_pro_lib, ic_arrow_back_24px, ic_check_lib, ic_crown_premium_lib and
     * ic_error_24px carry the same values as in PosterDrawableRes.
     */
    public static int bg_apply_lib = 2131230895;
    public static int bg_light_fx_selected = 2131230916;
    public static int bg_pro_badge = 2131230923;
    public static int bg_pro_lib = 2131230924;
    public static int ic_app_pro_filled = 2131232199;
    public static int ic_arrow_back_24px = 2131232201;
    public static int ic_check_lib = 2131232232;
    public static int ic_crown_premium_lib = 2131232255;
    public static int ic_diff = 2131232261;
    public static int ic_error_24px = 2131232272;
    public static int ic_none = 2131232339;
    public static int thick_seekbar_background = 2131232938;
    public static int thick_seekbar_thumb = 2131232939;
}
