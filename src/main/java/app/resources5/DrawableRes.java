/*
 * Holds public static int fields for named drawable entries: action icons, button and badge
 * backgrounds, one icon per fast-selection tab category and two sticker edit controls. The fields
 * are mutable statics, so every reader shares one value.
 */
package app.resources5;

public abstract class DrawableRes {

    /**
     * Icons for the download, shop, progress and done states.
     */
    public static int ic_cloud_download_24px = 2131232242;
    public static int ic_local_mall_24px = 2131232321;
    public static int progress_horizontal = 2131232848;
    public static int ic_round_check_24px = 2131232367;

    /**
     * Backgrounds for the download buttons in their idle and busy states, plus the ad, badge,
     * crown and new-item markers.
     */
    public static int bg_download_button = 2131230910;
    public static int bg_downloading_button = 2131230911;
    public static int bg_collection_more_text = 2131230906;
    public static int bg_ad_badge = 2131230894;
    public static int bg_ad = 2131230893;
    public static int icon_crown = 2131232429;
    public static int dot_new = 2131231509;

    /**
     * One tab icon per emoji category, eight in all.
     */
    public static int ic_fast_tab_symbol_24px = 2131232284;
    public static int ic_fast_tab_flag_24px = 2131232281;
    public static int ic_fast_tab_emoji_24px = 2131232280;
    public static int ic_fast_tab_travel_24px = 2131232285;
    public static int ic_fast_tab_activity_24px = 2131232278;
    public static int ic_fast_tab_animal_24px = 2131232279;
    public static int ic_fast_tab_food_24px = 2131232282;
    public static int ic_fast_tab_object_24px = 2131232283;

    public static int sticker_remove_text = 2131232912;

    public static int sticker_scale_text = 2131232913;
}
