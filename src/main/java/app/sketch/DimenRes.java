/*
 * Copies dimension resource ids from the generated R class into static int fields read through
 * this abstract holder. Each field holds an id, not a size, so callers must resolve it through
 * Resources, for example with getDimensionPixelSize, to get pixels. The fields are not final, so
 * an assignment anywhere changes the id that every reader sees.
 */
package app.sketch;

public abstract class DimenRes {

    public static int appBarHeight = R.dimen.appBarHeight;
    public static int bannerBigHeight = R.dimen.bannerBigHeight;
    public static int bannerNormalHeight = R.dimen.bannerNormalHeight;
    public static int bannerSmallHeight = R.dimen.bannerSmallHeight;
    public static int colorCornerRadius = R.dimen.colorCornerRadius;
    /**
     * Margin and padding ids are listed in name order, so margin_16dp comes before margin_2dp; the
     * dp figure exists only in the name and in the dimens resource.
     */
    public static int margin_16dp = R.dimen.margin_16dp;
    public static int margin_24dp = R.dimen.margin_24dp;
    public static int margin_2dp = R.dimen.margin_2dp;
    public static int margin_32dp = R.dimen.margin_32dp;
    public static int margin_48dp = R.dimen.margin_48dp;
    public static int margin_4dp = R.dimen.margin_4dp;
    public static int margin_64dp = R.dimen.margin_64dp;
    public static int margin_6dp = R.dimen.margin_6dp;
    public static int margin_8dp = R.dimen.margin_8dp;
    public static int modeCornerRadius = R.dimen.modeCornerRadius;
    public static int padding_16dp = R.dimen.padding_16dp;
    public static int padding_24dp = R.dimen.padding_24dp;
    public static int padding_2dp = R.dimen.padding_2dp;
    public static int padding_32dp = R.dimen.padding_32dp;
    public static int padding_4dp = R.dimen.padding_4dp;
    public static int padding_8dp = R.dimen.padding_8dp;
    public static int sizeBannerMinScreenHeight = R.dimen.sizeBannerMinScreenHeight;
    public static int sizeBannerNormalScreenHeight = R.dimen.sizeBannerNormalScreenHeight;
    public static int sketchColorItemCheckImgSize = R.dimen.sketchColorItemCheckImgSize;
    public static int sketchColorItemHeight = R.dimen.sketchColorItemHeight;
    public static int sketchColorItemWidth = R.dimen.sketchColorItemWidth;
    public static int sketchItemProgressBarSize = R.dimen.sketchItemProgressBarSize;
    public static int sketchItemSize = R.dimen.sketchItemSize;
    public static int sketchViewMarginBottom = R.dimen.sketchViewMarginBottom;
    /**
     * Text size ids are also in name order rather than size order.
     */
    public static int text_size_large = R.dimen.text_size_large;
    public static int text_size_medium = R.dimen.text_size_medium;
    public static int text_size_regular = R.dimen.text_size_regular;
    public static int text_size_small = R.dimen.text_size_small;
    public static int text_size_x_large = R.dimen.text_size_x_large;
    public static int text_size_x_small = R.dimen.text_size_x_small;
    public static int text_size_xx_small = R.dimen.text_size_xx_small;
}
