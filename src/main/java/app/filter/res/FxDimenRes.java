/*
 * Maps dimension names to integers through mutable public static fields on an abstract class that
 * is never instantiated. The values rise in the same order as the field names sort as text, so
 * margin_16dp (2131165889) comes before margin_2dp (2131165891) and before margin_32dp
 * (2131165892).
 */
package app.filter.res;

public abstract class FxDimenRes {
    public static int backgroundItemRadius = 2131165306;
    public static int backgroundProgressBarSize = 2131165307;
    public static int backgroundProgressTextSize = 2131165308;
    public static int backgroundSizeItem = 2131165309;
    public static int heightProCard = 2131165455;
    /**
     * The margin_* values 2131165889 to 2131165897 equal the same-named fields in PosterDimenRes,
     * so both classes give out identical numbers for these names.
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
     * paddingInsetSeekbar (2131166205) sits just below padding_16dp (2131166208); the padding_*
     * and text_size_* fields that follow repeat the values of their PosterDimenRes namesakes.
     */
    public static int paddingInsetSeekbar = 2131166205;
    public static int padding_16dp = 2131166208;
    public static int padding_24dp = 2131166209;
    public static int padding_2dp = 2131166210;
    public static int padding_32dp = 2131166211;
    public static int padding_4dp = 2131166212;
    public static int padding_8dp = 2131166213;
    public static int seekbarIndicatorMarginExtra = 2131166241;
    public static int sizeLightFxItem = 2131166265;
    public static int sizeSeekBarIndicator = 2131166279;
    public static int sizeTabLayout = 2131166282;
    public static int text_size_large = 2131166380;
    public static int text_size_medium = 2131166381;
    public static int text_size_regular = 2131166382;
    public static int text_size_small = 2131166383;
    public static int text_size_x_large = 2131166387;
    public static int text_size_x_small = 2131166388;
    public static int text_size_xx_small = 2131166389;
    public static int widthFilterSeekbar = 2131166411;
    public static int widthProCard = 2131166412;
}
