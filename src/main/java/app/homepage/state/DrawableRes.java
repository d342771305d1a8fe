/*
 * Holds integer ids for the home page's drawables: backgrounds, icons, promo icons, shadows and a
 * ripple. The fields are static but not final, so they are not compile-time constants and can be
 * reassigned at runtime. Names are in alphabetical order, which also matches ascending id order.
 */
package app.homepage.state;

public abstract class DrawableRes {
    public static int ad_badge_house = 0x7f08007c;
    public static int background_try_now = 0x7f0800a8;
    /**
     * Six bg_ backgrounds follow, listed alphabetically from black to purple.
     */
    public static int bg_black = 0x7f0800b0;
    public static int bg_blue = 0x7f0800b1;
    public static int bg_green = 0x7f0800c3;
    public static int bg_orange = 0x7f0800c6;
    public static int bg_pink = 0x7f0800c8;
    public static int bg_purple = 0x7f0800d2;
    public static int circle_white = 0x7f0800e5;
    public static int feature_loader = 0x7f080580;
    public static int hints_background = 0x7f0805c1;
    public static int ic_keyboard_arrow_up_24px = 0x7f08063a;
    public static int ic_premium = 0x7f080664;
    public static int ic_thumb_up_24px = 0x7f08069d;
    public static int premium_background = 0x7f08084e;
    public static int progressbar_story = 0x7f080852;
    /**
     * The promo_icon_ group is six entries whose ids run consecutively.
     */
    public static int promo_icon_magic = 0x7f080853;
    public static int promo_icon_neon = 0x7f080854;
    public static int promo_icon_pixo = 0x7f080855;
    public static int promo_icon_story = 0x7f080856;
    public static int promo_icon_valentines = 0x7f080857;
    public static int promo_icon_xmas = 0x7f080858;
    public static int rect_stroy = 0x7f08085a;
    public static int ripple = 0x7f08085d;
    public static int shadow_bottom_top = 0x7f080876;
    public static int shadow_story = 0x7f08087a;
    public static int shadow_top_bottom = 0x7f08087b;
}
