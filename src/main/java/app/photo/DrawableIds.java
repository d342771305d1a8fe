/*
 * Maps drawable-related names to fixed integer values through public static int fields. None of
 * the fields is final, so any code can reassign one, and every later reader sees the new value.
 * Being abstract with only static members, the class is read by name and not instantiated.
 */
package app.photo;

public abstract class DrawableIds {
    public static int upshadow = 2131232943;
    public static int crown = 2131231357;
    public static int ic_bin_xmark = 2131232212;
    public static int ic_done_white = 2131232263;
    public static int toolbar_collage_icon = 2131232940;
    public static int back_white = 2131230880;
    public static int selector_gallery_ok_button_bg = 2131232878;
    public static int ic_cancel_sqr = 2131232228;
    public static int ic_cancel = 2131232226;
    public static int ic_arrow_back_24px = 2131232201;
    public static int ic_launcher = 2131232316;
    public static int photo_menu_instagram_follow = 2131232821;
    public static int photo_menu_twitter_bird = 2131232823;
    public static int photo_menu_fb = 2131232820;
    public static int dropshadow = 2131231511;
    public static int progress_bg = 2131232847;
    public static int photo_menu_rate_icon = 2131232822;
    public static int empty_photo = 2131232104;
    public static int ic_right = 2131232364;
}
