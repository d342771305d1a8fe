/*
 * Holds dimension resource identifiers as static int fields, read by name when code needs sizes,
 * margins, paddings or text sizes from resources. The abstract class has only static members and
 * is not meant to be instantiated. The fields are mutable and are not compile-time constants, so
 * none can serve as a switch label.
 */
package app.filter.state;

public abstract class DimenRes {
    public static int heightProCard = 2131165455;
    /**
     * The values rise in declaration order, and that order sorts the names as text. So margin_24dp
     * comes before margin_2dp, and margin_64dp comes before margin_6dp, even though 2 is smaller
     * than 24 and 6 is smaller than 64.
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
    public static int paddingInsetSeekbar = 2131166205;
    public static int padding_16dp = 2131166208;
    public static int padding_24dp = 2131166209;
    public static int padding_2dp = 2131166210;
    public static int padding_32dp = 2131166211;
    public static int padding_4dp = 2131166212;
    public static int padding_8dp = 2131166213;
    public static int seekbarIndicatorMarginExtra = 2131166241;
    public static int sizeAdjustCircle = 2131166244;
    public static int sizeAdjustIcon = 2131166245;
    public static int sizeAdjustItem = 2131166246;
    public static int sizeAdjustSelectedDot = 2131166247;
    public static int sizeControlIcon = 2131166252;
    public static int sizeFilterItem = 2131166261;
    public static int sizeGlitchItem = 2131166262;
    public static int sizeImageFilterControllerView = 2131166263;
    public static int sizeItemProgressBar = 2131166264;
    public static int sizeOverlayItem = 2131166273;
    public static int sizeSeekBarIndicator = 2131166279;
    public static int text_size_large = 2131166380;
    public static int text_size_medium = 2131166381;
    public static int text_size_regular = 2131166382;
    public static int text_size_small = 2131166383;
    public static int text_size_view_title = 2131166386;
    public static int text_size_x_large = 2131166387;
    public static int text_size_x_small = 2131166388;
    public static int widthFilterSeekbar = 2131166411;
    public static int widthProCard = 2131166412;
}
