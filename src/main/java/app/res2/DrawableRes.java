/*
 * Declares a flat table of public static int fields with no methods; callers read a value by field
 * name, and since no field is final, each read happens at run time and sees any reassigned value.
 */
package app.res2;

/**
 * Abstract, so it cannot be instantiated directly; all state is in the static fields, which every
 * caller shares.
 */
public abstract class DrawableRes {

    /**
     * Values rise strictly in declaration order, so every field is distinct, but the gaps are
     * uneven: 2131230875 here, 2131230882 next, then 2131232105 three lines down, so one value
     * cannot be derived from another.
     */
    public static int arctic_logo = 2131230875;
    public static int background_dialog_light = 2131230882;
    public static int baseline_stacked_line_chart_24 = 2131230892;
    public static int erase_ripple = 2131232105;
    public static int feature_angel = 2131232108;
    public static int feature_drip = 2131232109;
    public static int feature_drip_2 = 2131232110;
    public static int feature_filters = 2131232111;
    /**
     * Fields are ordered by their names as strings, not as numbers, and the values follow that
     * order: the _1 field holds 2131232112, _10 holds 2131232113 and _2 holds 2131232119. Code
     * that stepped through these by adding one to a value would visit 1, 10, 11 up to 15, then 2,
     * rather than 1, 2, 3.
     */
    public static int feature_hal_2025_1 = 2131232112;
    public static int feature_hal_2025_10 = 2131232113;
    public static int feature_hal_2025_11 = 2131232114;
    public static int feature_hal_2025_12 = 2131232115;
    public static int feature_hal_2025_13 = 2131232116;
    public static int feature_hal_2025_14 = 2131232117;
    public static int feature_hal_2025_15 = 2131232118;
    public static int feature_hal_2025_2 = 2131232119;
    public static int feature_hal_2025_3 = 2131232120;
    public static int feature_hal_2025_4 = 2131232121;
    public static int feature_hal_2025_5 = 2131232122;
    public static int feature_hal_2025_6 = 2131232123;
    public static int feature_hal_2025_7 = 2131232124;
    public static int feature_hal_2025_8 = 2131232125;
    public static int feature_hal_2025_9 = 2131232126;
    public static int feature_lights = 2131232127;
    public static int feature_motion = 2131232129;
    public static int feature_popular_1 = 2131232130;
    public static int feature_popular_2 = 2131232131;
    public static int feature_popular_3 = 2131232132;
    public static int feature_portrait = 2131232133;
    public static int feature_spiral = 2131232134;
    public static int feature_spiral_2 = 2131232135;
    public static int feature_spiral_3 = 2131232136;
    public static int feature_stickers = 2131232137;
    public static int feature_story_1 = 2131232138;
    /**
     * The same string ordering appears here: story_1 is 2131232138, story_10 is 2131232139 and
     * story_2 is 2131232140, so a lookup by number needs an explicit mapping rather than
     * arithmetic on these values.
     */
    public static int feature_story_10 = 2131232139;
    public static int feature_story_2 = 2131232140;
    public static int feature_story_3 = 2131232141;
    public static int feature_story_4 = 2131232142;
    public static int feature_story_5 = 2131232143;
    public static int feature_story_6 = 2131232144;
    public static int feature_story_7 = 2131232145;
    public static int feature_story_8 = 2131232146;
    public static int feature_story_9 = 2131232147;
    public static int feature_story_popular_1 = 2131232148;
    public static int feature_story_popular_2 = 2131232149;
    public static int feature_story_popular_3 = 2131232150;
    public static int feature_text = 2131232151;
    public static int ic_add_image = 2131232196;
    public static int ic_background = 2131232209;
    public static int ic_background_white_24dp = 2131232211;
    public static int ic_camera = 2131232225;
    public static int ic_collage = 2131232243;
    public static int ic_collage_24px = 2131232244;
    public static int ic_edit_pro_icon = 2131232270;
    public static int ic_face_white_24dp = 2131232275;
    public static int ic_gallery = 2131232300;
    public static int ic_info = 2131232311;
    public static int ic_launcher_background = 2131232317;
    public static int ic_launcher_foreground = 2131232318;
    public static int ic_mirror_24px = 2131232330;
    public static int ic_onesignal_large_icon_default = 2131232340;
    public static int ic_rate_us = 2131232360;
    public static int ic_social_media = 2131232387;
    public static int ic_stat_onesignal_default = 2131232389;
    public static int ic_text_editor_icon = 2131232398;
    public static int icon_ripple_primary = 2131232431;
    public static int launch_screen = 2131232442;
    /**
     * These fifteen entries run by one from 2131232507 to 2131232521 in declaration order, so
     * their values are consecutive, unlike the groups with gaps above.
     */
    public static int magic_adventure = 2131232507;
    public static int magic_feature_popular_2 = 2131232508;
    public static int magic_feature_popular_3 = 2131232509;
    public static int magic_feature_valentine_4 = 2131232510;
    public static int magic_feature_valentine_5 = 2131232511;
    public static int magic_graffiti = 2131232512;
    public static int magic_luxury = 2131232513;
    public static int magic_luxury_2_new = 2131232514;
    public static int magic_new_year = 2131232515;
    public static int magic_travel = 2131232516;
    public static int magic_travel_2 = 2131232517;
    public static int magic_valentine1 = 2131232518;
    public static int magic_valentine2 = 2131232519;
    public static int magic_valentine3 = 2131232520;
    public static int magic_xmas = 2131232521;
    public static int new_pro_background = 2131232638;
    public static int new_pro_background2 = 2131232639;
    public static int new_pro_background3 = 2131232640;
    public static int new_pro_background4 = 2131232641;
    public static int pay4 = 2131232819;
    public static int pixo_1 = 2131232824;
    /**
     * These are again sorted as strings: pixo_1 is 2131232824, pixo_10 through pixo_19 take
     * 2131232825 to 2131232834, and pixo_2 only starts at 2131232835, ending with pixo_9 at
     * 2131232842.
     */
    public static int pixo_10 = 2131232825;
    public static int pixo_11 = 2131232826;
    public static int pixo_12 = 2131232827;
    public static int pixo_13 = 2131232828;
    public static int pixo_14 = 2131232829;
    public static int pixo_15 = 2131232830;
    public static int pixo_16 = 2131232831;
    public static int pixo_17 = 2131232832;
    public static int pixo_18 = 2131232833;
    public static int pixo_19 = 2131232834;
    public static int pixo_2 = 2131232835;
    public static int pixo_3 = 2131232836;
    public static int pixo_4 = 2131232837;
    public static int pixo_5 = 2131232838;
    public static int pixo_6 = 2131232839;
    public static int pixo_7 = 2131232840;
    public static int pixo_8 = 2131232841;
    public static int pixo_9 = 2131232842;
    public static int portrait_story_1 = 2131232845;
    public static int promote_btn_drawable = 2131232857;
    public static int shape_dialog_indicator_light = 2131232893;
}
