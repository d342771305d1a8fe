/*
 * Holds named integer values as mutable public static fields; six of them equal the same-named
 * fields in FxDrawableRes.
 */
package app.poster.res;

public abstract class PosterDrawableRes {
    public static int bg_apply_lib = 2131230895;
    public static int bg_poster_item_selected = 2131230921;
    public static int bg_pro_lib = 2131230924;
    public static int ic_arrow_back_24px = 2131232201;
    public static int ic_check_lib = 2131232232;
    public static int ic_crown_premium_lib = 2131232255;
    /**
     * ic_crown_premium_poster (2131232256) is a separate value one above ic_crown_premium_lib, so
     * swapping the two fields selects a different entry.
     */
    public static int ic_crown_premium_poster = 2131232256;
    public static int ic_error_24px = 2131232272;
    public static int ic_finger_left = 2131232289;
    public static int ic_finger_right = 2131232290;
    public static int ic_mask_edit_person = 2131232328;
}
