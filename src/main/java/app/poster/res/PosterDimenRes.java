/*
 * Maps dimension names to integers through mutable public static fields, whose values rise in the
 * same order as the names sort as text. The margin_*, padding_* and text_size_* entries equal
 * their FxDimenRes namesakes.
 */
package app.poster.res;

public abstract class PosterDimenRes {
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
     * The mask* block (2131165905 to 2131165909) has no counterpart in FxDimenRes, whose
     * background* fields sit at 2131165306 to 2131165309.
     */
    public static int maskItemHeight = 2131165905;
    public static int maskItemRadius = 2131165906;
    public static int maskItemWidth = 2131165907;
    public static int maskProgressBarSize = 2131165908;
    public static int maskProgressTextSize = 2131165909;
    public static int padding_16dp = 2131166208;
    public static int padding_24dp = 2131166209;
    public static int padding_2dp = 2131166210;
    public static int padding_32dp = 2131166211;
    public static int padding_4dp = 2131166212;
    public static int padding_8dp = 2131166213;
    /**
     * sizeOnboardingRadius (2131166270) falls between padding_8dp and text_size_large, which keeps
     * the values in ascending order.
     */
    public static int sizeOnboardingRadius = 2131166270;
    public static int text_size_large = 2131166380;
    public static int text_size_medium = 2131166381;
    public static int text_size_regular = 2131166382;
    public static int text_size_small = 2131166383;
    public static int text_size_x_large = 2131166387;
    public static int text_size_x_small = 2131166388;
    public static int text_size_xx_small = 2131166389;
}
