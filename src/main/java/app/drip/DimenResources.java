/*
 * Gathers named static int values for sizes: margins, paddings, text sizes, corner radii, and
 * banner and card dimensions. Like the other holders in this package, every field is static and
 * non-final and is read at run time by name.
 */
package app.drip;

public abstract class DimenResources {
    public static int backgroundItemBorderRadius = 2131165304;
    public static int backgroundItemImgBorderRadius = 2131165305;
    public static int backgroundItemRadius = 2131165306;
    public static int backgroundProgressBarSize = 2131165307;
    public static int backgroundProgressTextSize = 2131165308;
    public static int backgroundSizeItem = 2131165309;
    public static int backgroundSizeRoot = 2131165310;
    public static int bannerDripBigHeight = 2131165312;
    public static int bannerDripNormalHeight = 2131165313;
    public static int bannerDripSmallHeight = 2131165314;
    public static int heightProCard = 2131165455;
    /**
     * Margin fields are ordered by name as text, so margin_2dp comes after margin_24dp; their
     * values rise by one in this same order. A size in a name is only a label, as the field holds
     * just the integer shown.
     */
    public static int margin_16dp = 2131165889;
    public static int margin_24dp = 2131165890;
    public static int margin_2dp = 2131165891;
    public static int margin_32dp = 2131165892;
    public static int margin_48dp = 2131165893;
    public static int margin_4dp = 2131165894;
    public static int margin_64dp = 2131165895;
    public static int margin_6dp = 2131165896;
    public static int margin_8dp = 2131165897;
    /**
     * Paddings follow the same text ordering, but their values are not contiguous: padding_16dp
     * sits two above padding_10dp.
     */
    public static int padding_10dp = 2131166206;
    public static int padding_16dp = 2131166208;
    public static int padding_24dp = 2131166209;
    public static int padding_2dp = 2131166210;
    public static int padding_32dp = 2131166211;
    public static int padding_4dp = 2131166212;
    public static int padding_8dp = 2131166213;
    public static int sizeDripBannerMinScreenHeight = 2131166253;
    public static int sizeDripBannerNormalScreenHeight = 2131166254;
    public static int sizeDripColorOuterSelectionItem = 2131166255;
    public static int sizeDripColorRadius = 2131166256;
    public static int sizeDripColorSelectionBorderItem = 2131166257;
    public static int sizeOnboardingRadius = 2131166270;
    /**
     * Text sizes run from xx_small to x_large under names sorted alphabetically, not by size.
     */
    public static int text_size_large = 2131166380;
    public static int text_size_medium = 2131166381;
    public static int text_size_regular = 2131166382;
    public static int text_size_small = 2131166383;
    public static int text_size_x_large = 2131166387;
    public static int text_size_x_small = 2131166388;
    public static int text_size_xx_small = 2131166389;
    public static int widthProCard = 2131166412;
}
