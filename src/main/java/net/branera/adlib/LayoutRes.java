/*
 * Names integer identifiers as public static fields, with no methods.
 */
package net.branera.adlib;

/**
 * Fields are mutable and not constant expressions, so every read fetches the present value.
 */
public abstract class LayoutRes {
    public static int admob_native_ad_app_install_back = 2131558438;
    public static int admob_native_ad_app_install_dialog = 2131558439;
    public static int admob_native_ad_app_install_front = 2131558440;
    public static int admob_native_ad_app_install_front_small = 2131558442;
    public static int card_view_pro = 2131558451;
    public static int interstitial_splash_screen = 2131558543;
    public static int neural_ad_app_install = 2131558682;
    public static int neural_admob_native_include = 2131558683;
    public static int shield_view = 2131558712;
    public static int admob_native_ad_app_install_front_medium = 2131558441;
    public static int admob_native_back_include = 2131558443;
    public static int admob_native_dialog_include = 2131558444;
    public static int admob_native_front_include = 2131558447;
    public static int admob_native_exit_screen = 2131558445;
    public static int admob_native_exit_screen_main = 2131558446;
    public static int fan_native_ad_unit = 2131558486;

}
