/*
 * Collects named integer identifiers as public static fields, read by name from elsewhere in the
 * program.
 */
package net.branera.adlib;

/**
 * Contains only fields and cannot be instantiated directly. Because the fields are not final, each
 * read returns the current value, and the values cannot be used where Java requires constant
 * expressions, such as case labels.
 */
public abstract class IdRes {
    public static int adUnit = 2131361877;
    public static int ad_badge = 2131361878;
    public static int pro_content_title = 2131362651;
    public static int appinstall_app_icon = 2131361900;
    public static int appinstall_body = 2131361901;
    public static int appinstall_call_to_action = 2131361902;
    public static int appinstall_headline = 2131361903;
    public static int appinstall_media = 2131361904;
    public static int nativeAdBody = 2131362546;
    public static int nativeAdCallToAction = 2131362547;
    public static int nativeAdIcon = 2131362549;
    public static int nativeAdMedia = 2131362550;
    public static int nativeAdTitle = 2131362551;
    public static int nativeAdView = 2131362552;
    public static int linearLayout = 2131362460;
    public static int crown_logo = 2131362097;
    public static int layout_admob_native_exit = 2131362443;
    /**
     * The cancel, ok and save entries sit together, grouped under the exit_screen prefix.
     */
    public static int exit_screen_cancel = 2131362164;
    public static int exit_screen_ok = 2131362165;
    public static int exit_screen_save = 2131362166;
    public static int ad_logo = 2131361880;
    public static int frameLayout = 2131362194;
    public static int exit_nativeAdContainer = 2131362163;
    public static int inter_splash_text = 2131362351;
    public static int inter_splash_layout = 2131362350;
    public static int icon_loading = 2131362260;
    public static int layout_reward = 2131362450;
    public static int icon_reward = 2131362262;
    public static int layout_reward_cl = 2131362451;
    public static int fanlinearlayout = 2131362170;
    public static int card_view_pro = 2131362024;
    public static int layout_promo_pro = 2131362447;
    public static int dummy_view = 2131362141;
    public static int layout_promo_pro_cl = 2131362448;

}
