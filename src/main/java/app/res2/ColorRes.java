/*
 * Declares a flat table of public static int fields and nothing else: there are no methods and no
 * state beyond the fields, so callers read each value by field name and no call order is needed.
 */
package app.res2;

/**
 * Abstract, so it cannot be instantiated directly, and every member is static anyway. None of the
 * fields is final, so none is a compile-time constant: each read happens at run time rather than
 * being inlined, the fields cannot serve as switch case labels, and any code that can see the
 * class may reassign one.
 */
public abstract class ColorRes {

    /**
     * Values rise strictly in declaration order through the whole class, so no two are equal. They
     * are not consecutive: this one is 2131099678, the next four step by one to 2131099682, and
     * the group after them starts at 2131099695.
     */
    public static int admob_native_ad_button_color = 2131099678;
    public static int admob_native_ad_button_color_blue = 2131099679;
    public static int admob_native_ad_button_color_green = 2131099680;
    public static int admob_native_ad_button_color_red = 2131099681;
    public static int admob_native_ad_button_color_yellow = 2131099682;
    public static int admob_native_advanced_bg_color = 2131099683;
    public static int app_color = 2131099695;
    public static int app_main_color = 2131099696;
    public static int app_main_light_color = 2131099697;
    public static int app_second_color = 2131099698;
    public static int app_secondary_color = 2131099699;
    public static int app_text_color = 2131099700;
    public static int aspectRatioActiveColor = 2131099701;
    public static int backgroundColorDark = 2131099702;
    public static int button_tint_color_1 = 2131099725;
    public static int button_tint_color_2 = 2131099726;
    public static int button_tint_color_3 = 2131099727;
    public static int button_tint_color_4 = 2131099728;
    public static int button_tint_color_5 = 2131099729;
    public static int button_tint_color_6 = 2131099730;
    public static int button_tint_color_7 = 2131099731;
    public static int colorButtonPurchase = 2131099772;
    public static int colorPromotion = 2131099801;
    public static int colorSelectedProductBackground = 2131099804;
    public static int colorTextBackground = 2131099809;
    public static int color_ads = 2131099816;
    public static int color_stroke = 2131099843;
    public static int cornerToggleColor = 2131099860;
    public static int filter_applyEndColor = 2131099913;
    public static int filter_applyStartColor = 2131099914;
    public static int filter_borderColor = 2131099915;
    public static int filter_proBgColor = 2131099921;
    public static int filter_proTintColor = 2131099922;
    public static int filter_progressBackgroundColor = 2131099923;
    public static int filter_progressEndColor = 2131099924;
    public static int filter_progressSecondaryBackgroundColor = 2131099925;
    public static int filter_progressStartColor = 2131099926;
    public static int gallery_background_color = 2131099930;
    public static int gallery_header_color = 2131099935;
    public static int gallery_ok_button_normal = 2131099936;
    public static int gallery_ok_button_pressed = 2131099937;
    /**
     * The rising order holds here even though these names are out of alphabetical order
     * (2131099946 and 2131099948, then 2131099949 and 2131099951), so a value cannot be inferred
     * from where its name would sort.
     */
    public static int zenlaNiaColor = 2131099946;
    public static int zenlaNiaSecondColor = 2131099948;
    public static int alvoToColor = 2131099949;
    public static int alvoToSecondColor = 2131099951;
    public static int image_transform_color = 2131099953;
    public static int image_transform_second_color = 2131099954;
    public static int imagefitColor = 2131099955;
    public static int imagefitSecondColor = 2131099957;
    public static int imagefxColor = 2131099958;
    public static int imagefxSecondColor = 2131099960;
    /**
     * This is the largest gap in the class: the value jumps from 2131099960 on the line above to
     * 2131100402, so a neighbour's value gives no hint of an entry's own.
     */
    public static int mainBgColor = 2131100402;
    public static int marketLibColor = 2131100405;
    public static int marketLibSecondColor = 2131100406;
    public static int photoLibColor = 2131100649;
    public static int photoLibSecondaryColor = 2131100650;
    public static int portraitColor = 2131100652;
    public static int portraitSecondColor = 2131100654;
    public static int progressBarColor = 2131100666;
    public static int rate_request_default_color = 2131100671;
    public static int rate_request_text_color = 2131100672;
    public static int ripple_color_darker = 2131100673;
    public static int segmentationUIColor = 2131100682;
    public static int segmentationUISecondColor = 2131100684;
    public static int semi_transparent = 2131100686;
    public static int share_mainColor = 2131100687;
    public static int share_saveColor = 2131100688;
    public static int share_shareColor = 2131100689;
    public static int social_bg_color = 2131100691;
    public static int textColor = 2131100701;
    public static int textEditorColor = 2131100702;
    public static int textEditorSecondColor = 2131100704;
    public static int toolbarBgColor = 2131100710;
    public static int toolbarTextColor = 2131100712;
    public static int viewInputTextColor = 2131100716;
}
