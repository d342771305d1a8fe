/*
 * Named int ids in public static fields that are not final, so any code may reassign them; the
 * abstract class can't be instantiated and is read statically.
 */
package app.photo2;

public abstract class PhotoEditorDrawables {
    /**
     * Holds the same value as MarketDrawables.bg_pro_lib.
     */
    public static int bg_pro_lib = 2131230924;
    /**
     * Holds the same value as MarketDrawables.ic_crown_premium_lib.
     */
    public static int ic_crown_premium_lib = 2131232255;
    public static int bg_export = 2131230913;
    public static int ic_opacity_24px = 2131232342;
    public static int sketch_icon = 2131232901;
    public static int bg_save = 2131230932;
    public static int ic_light_fx = 2131232320;
    public static int elevation_bottombar = 2131231512;
    public static int bg_apply_lib = 2131230895;
    /**
     * One below MarketDrawables.ic_arrow_back_24px, so the two back arrows are distinct ids.
     */
    public static int ic_arrow_back = 2131232200;
    public static int ic_check_lib = 2131232232;
    public static int ic_crop_free = 2131232251;
    public static int ic_rotate = 2131232365;
    public static int ic_undo = 2131232422;
    public static int ic_redo = 2131232361;
    public static int ic_transform = 2131232416;
    public static int ic_crop = 2131232249;
    public static int ic_flip_vertical = 2131232294;
    public static int ic_flip_horizontal = 2131232293;
    public static int ic_fit = 2131232291;
    public static int ic_sticker = 2131232390;
    public static int ic_text = 2131232394;
    public static int ic_draw = 2131232264;
    public static int ic_settings = 2131232375;
    /**
     * One above ic_draw; the two names are separate ids.
     */
    public static int ic_draw_24px = 2131232265;
    public static int ic_image = 2131232310;
    public static int ic_layers_24px = 2131232319;
    public static int ic_adjust = 2131232197;
    public static int ic_fx = 2131232299;
    public static int ic_fast_forward_24px = 2131232277;
    /**
     * Adjacent to ic_magic_white_main_menu's value, yet a distinct id.
     */
    public static int ic_magic_white_24dp = 2131232326;
    public static int ic_portrait_white_24dp = 2131232355;
    public static int ic_drip = 2131232266;
    public static int ic_spiral = 2131232388;
    public static int ic_mirror = 2131232329;
    public static int ic_launcher_background = 2131232317;
    public static int ic_magic_white_main_menu = 2131232327;
    public static int ic_filter_main_menu = 2131232288;
    public static int ic_export = 2131232273;
}
