/*
 * Holds named integer ids as mutable public static fields; most names shared with PosterIdRes
 * carry the same values, such as appBarLayout at 2131361898 and toolbarTitle at 2131362979.
 */
package app.filter.res;

public abstract class FxIdRes {
    public static int appBarLayout = 2131361898;
    /**
     * bannerFxAd (2131361924) and card_view_pro_layout (2131362026) differ from bannerAd
     * (2131361921) and card_view_pro_filter_layout (2131362025) in PosterIdRes, so these two
     * fields cannot be swapped between the classes.
     */
    public static int bannerFxAd = 2131361924;
    public static int cardBannerAd = 2131362016;
    public static int cardViewRoot = 2131362022;
    public static int card_view_pro_layout = 2131362026;
    public static int containerItem = 2131362076;
    public static int containerSelectedMode = 2131362079;
    public static int fxBlendModesTabLayout = 2131362198;
    public static int fxCategoriesTabLayout = 2131362199;
    public static int fxRecyclerView = 2131362200;
    public static int fxSelectionView = 2131362201;
    public static int imageViewBack = 2131362281;
    public static int imageViewDiff = 2131362288;
    public static int imageViewPreview = 2131362302;
    public static int layoutAppBarActions = 2131362386;
    public static int layoutApply = 2131362387;
    public static int layoutPro = 2131362417;
    public static int layoutSeekBar = 2131362427;
    public static int overlayView = 2131362613;
    public static int seekBarAlpha = 2131362751;
    public static int toolbarTitle = 2131362979;
}
