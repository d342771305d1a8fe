/*
 * Keeps forty-four named int values as public static fields, which the static initializer assigns
 * once when the class is first used. Declarations and assignments follow one order, sorted by
 * character code, and the assigned numbers increase along it. Adding an entry means inserting it
 * at the matching place in both lists. The class is abstract and is only used through these static
 * fields.
 */
package app.background;

public abstract class ViewIds {
    public static int actionBar;
    public static int appBarLayout;
    public static int backgroundSelectionView;
    public static int backgroundView;
    public static int bannerFitAd;
    public static int blurSelectionView;
    public static int borderScaleView;
    /**
     * button_promo_pro follows borderScaleView by plain character order: after the shared 'b', 'u'
     * comes after 'o'.
     */
    public static int button_promo_pro;
    public static int cardBannerAd;
    public static int cardViewRoot;
    public static int colorSelectionView;
    public static int containerItem;
    public static int containerSelectedMode;
    public static int gradientSelectionView;
    public static int imageFitCompoundView;
    public static int imageViewApply;
    public static int imageViewBack;
    public static int imageViewCancel;
    public static int imageViewPreview;
    public static int layoutAppBarActions;
    public static int layoutApply;
    public static int layoutAspectRatio;
    public static int layoutBackground;
    public static int layoutEditValue;
    public static int layoutPro;
    public static int layoutRoot;
    /**
     * layoutSeekBarBorder sorts ahead of layout_promo_pro because an uppercase letter has a lower
     * character code than the underscore.
     */
    public static int layoutSeekBarBorder;
    public static int layout_promo_pro;
    public static int recyclerViewAspectRatio;
    public static int recyclerViewBackgrounds;
    public static int recyclerViewColors;
    public static int recyclerViewGradients;
    public static int recyclerViewTextures;
    public static int seekBarBlurLevel;
    public static int seekBarBorder;
    /**
     * textViewScaleBorder comes before the texture entries because uppercase 'V' sorts before
     * lowercase 'u'.
     */
    public static int textViewScaleBorder;
    public static int textureCategoriesTabLayout;
    public static int textureRecyclerView;
    public static int textureSelectionView;
    public static int toolbarTitle;
    public static int viewBackground;
    public static int viewColor;
    public static int viewGradient;
    public static int viewPusher;

    static {
        // A field declared above with no line here would keep the default 0. None of the fields is
        // final, so callers read these values from this class at run time rather than having them
        // copied in at compile time.
        actionBar = 2131361844;
        appBarLayout = 2131361898;
        backgroundSelectionView = 2131361918;
        backgroundView = 2131361919;
        bannerFitAd = 2131361923;
        blurSelectionView = 2131361938;
        borderScaleView = 2131361940;
        button_promo_pro = 2131362010;
        cardBannerAd = 2131362016;
        cardViewRoot = 2131362022;
        colorSelectionView = 2131362067;
        containerItem = 2131362076;
        containerSelectedMode = 2131362079;
        gradientSelectionView = 2131362216;
        imageFitCompoundView = 2131362270;
        imageViewApply = 2131362279;
        imageViewBack = 2131362281;
        imageViewCancel = 2131362283;
        imageViewPreview = 2131362302;
        layoutAppBarActions = 2131362386;
        layoutApply = 2131362387;
        layoutAspectRatio = 2131362388;
        layoutBackground = 2131362390;
        layoutEditValue = 2131362402;
        layoutPro = 2131362417;
        layoutRoot = 2131362419;
        layoutSeekBarBorder = 2131362428;
        layout_promo_pro = 2131362447;
        recyclerViewAspectRatio = 2131362675;
        recyclerViewBackgrounds = 2131362677;
        recyclerViewColors = 2131362683;
        recyclerViewGradients = 2131362688;
        recyclerViewTextures = 2131362698;
        seekBarBlurLevel = 2131362753;
        seekBarBorder = 2131362754;
        textViewScaleBorder = 2131362933;
        textureCategoriesTabLayout = 2131362966;
        textureRecyclerView = 2131362967;
        textureSelectionView = 2131362968;
        toolbarTitle = 2131362979;
        viewBackground = 2131363021;
        viewColor = 2131363022;
        viewGradient = 2131363025;
        viewPusher = 2131363033;
    }
}
