/*
 * Gathers named static int values for views, such as recycler views, loading layouts and the
 * toolbar title, looked up by field name. Every field is static and non-final, so each read sees
 * the current value at run time.
 */
package app.drip;

public abstract class IdResources {

    public static int appBarLayout = 2131361898;
    public static int backgroundRecyclerView = 2131361916;
    public static int backgroundSelectionView = 2131361918;
    public static int bannerDripAd = 2131361922;
    public static int cardBannerAd = 2131362016;
    public static int cardViewRoot = 2131362022;
    public static int card_view_pro_layout = 2131362026;
    public static int colorPickerRecyclerView = 2131362065;
    public static int containerItem = 2131362076;
    public static int containerSelectedMode = 2131362079;
    public static int dripControllerView = 2131362138;
    public static int dripdRecyclerView = 2131362139;
    public static int zenlaNiaSelectionView = 2131362268;
    public static int imageViewBack = 2131362281;
    public static int imageViewMaskEdit = 2131362297;
    public static int imageViewPreview = 2131362302;
    public static int imgColor = 2131362329;
    public static int imgDone = 2131362330;
    public static int layoutAppBarActions = 2131362386;
    public static int layoutApply = 2131362387;
    public static int layoutMainLoading = 2131362411;
    public static int layoutPro = 2131362417;
    public static int layoutSavingLoading = 2131362422;
    public static int onBoardingGestureView = 2131362581;
    public static int overlayView = 2131362613;
    public static int overlayViewContainer = 2131362614;
    public static int recyclerViewColorSelection = 2131362681;
    public static int startSpace = 2131362848;
    public static int toolbarTitle = 2131362979;
    /**
     * Values mostly rise in listed order, but tabLayoutDrip is smaller than toolbarTitle above it,
     * and rootDripContainer stands alone below; fields are reached by name, so their order has no
     * effect.
     */
    public static int tabLayoutDrip = 2131362875;

    public static int rootDripContainer = 2131362711;
}
