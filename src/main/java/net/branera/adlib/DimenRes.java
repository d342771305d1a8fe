/*
 * Holds a fixed set of named integer identifiers as public static fields and nothing else, so
 * callers read each value by its field name.
 */
package net.branera.adlib;

/**
 * Abstract, so it cannot be instantiated directly. No field is final, so none is a compile-time
 * constant: they cannot serve as switch case labels, and any code can reassign one at runtime,
 * with later reads seeing the new value.
 */
public abstract class DimenRes {
    public static int admob_native_ad_app_icon_size = 2131165268;
    public static int admob_native_ad_app_icon_medium_size = 2131165267;
    public static int admob_native_ad_app_icon_size_video = 2131165269;
    public static int admob_native_ad_image_front_max_height = 2131165281;
    public static int admob_native_ad_image_back_max_height = 2131165272;
    public static int admob_native_ad_content_body_size = 2131165270;
    public static int admob_native_ad_content_body_size_video = 2131165271;
    public static int admob_native_ad_image_extra_dimen_1 = 2131165273;
    public static int admob_native_ad_image_extra_dimen_2 = 2131165275;
    public static int admob_native_ad_image_extra_dimen_3 = 2131165277;
    public static int admob_native_ad_image_extra_dimen_4 = 2131165279;
    public static int admob_native_ad_image_extra_dimen_1_back = 2131165274;
    public static int admob_native_ad_image_extra_dimen_2_back = 2131165276;
    public static int admob_native_ad_image_extra_dimen_3_back = 2131165278;
    public static int admob_native_ad_image_extra_dimen_4_back = 2131165280;
    public static int admob_native_ad_image_small_dimen_1 = 2131165282;
    public static int admob_native_ad_image_small_dimen_2 = 2131165283;
    public static int admob_native_ad_image_small_dimen_3 = 2131165284;
    public static int admob_native_ad_image_small_dimen_4 = 2131165285;
    /**
     * Banner filter heights come in big, normal and small variants, and the two screen-height
     * entries after them are listed separately.
     */
    public static int bannerFilterBigHeight = 2131165315;
    public static int bannerFilterNormalHeight = 2131165316;
    public static int bannerFilterSmallHeight = 2131165317;
    public static int sizeFilterBannerMinScreenHeight = 2131166259;
    public static int sizeFilterBannerNormalScreenHeight = 2131166260;
    public static int fan_ad_choices_width = 2131165427;
    public static int pro_text_size_small = 2131166225;
    public static int pro_text_size_medium = 2131166224;

}
