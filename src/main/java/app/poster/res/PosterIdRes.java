/*
 * Holds named integer ids as mutable public static fields in ascending order, sharing most values
 * with the same-named fields of FxIdRes.
 */
package app.poster.res;

public abstract class PosterIdRes {
    public static int appBarLayout = 2131361898;
    /**
     * bannerAd and card_view_pro_filter_layout have values of their own, while shared names such
     * as cardViewRoot and layoutApply match FxIdRes.
     */
    public static int bannerAd = 2131361921;
    public static int cardBannerAd = 2131362016;
    public static int cardViewRoot = 2131362022;
    public static int card_view_pro_filter_layout = 2131362025;
    public static int containerItem = 2131362076;
    public static int containerSelectedMode = 2131362079;
    public static int imagePosterFragmentContainer = 2131362274;
    public static int imagePosterView = 2131362275;
    public static int imageViewBack = 2131362281;
    public static int imageViewMaskEdit = 2131362297;
    public static int imageViewPreview = 2131362302;
    public static int layoutAppBarActions = 2131362386;
    public static int layoutApply = 2131362387;
    /**
     * layoutMainLoading, layoutSavingLoading and wait_layout appear in neither FxIdRes nor IdRes.
     */
    public static int layoutMainLoading = 2131362411;
    public static int layoutPro = 2131362417;
    public static int layoutSavingLoading = 2131362422;
    public static int maskSelectionView = 2131362474;
    public static int onBoardingGestureView = 2131362581;
    public static int posterItemRecyclerView = 2131362646;
    public static int toolbarTitle = 2131362979;
    public static int wait_layout = 2131363045;
}
