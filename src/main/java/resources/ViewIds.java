/*
 * Exposes view ids copied from R.id as public static non-final ints, read at runtime and listed by
 * name as text.
 */
package resources;

public abstract class ViewIds {
    public static int appBarLayout = R.id.appBarLayout;

    public static int bannerMirrorAd = R.id.bannerMirrorAd;

    public static int cardBannerAd = R.id.cardBannerAd;

    public static int imageView2DMirror = R.id.imageView2DMirror;

    public static int imageViewBack = R.id.imageViewBack;

    public static int imageViewNone = R.id.imageViewNone;

    public static int imageViewOriginal = R.id.imageViewOriginal;

    public static int layout3DMirror = R.id.layout3DMirror;

    public static int layoutAppBarActions = R.id.layoutAppBarActions;

    public static int layoutApply = R.id.layoutApply;

    public static int layoutBottom = R.id.layoutBottom;

    /**
     * mirrorListView2D and mirrorListView3D are separate ids, so a lookup must pick the one for
     * the list it wants.
     */
    public static int mirrorListView2D = R.id.mirrorListView2D;

    public static int mirrorListView3D = R.id.mirrorListView3D;

    public static int mirrorView = R.id.mirrorView;

    public static int recyclerViewMirrorPreviews = R.id.recyclerViewMirrorPreviews;

    public static int tabLayout = R.id.tabLayout;

    public static int toolbarTitle = R.id.toolbarTitle;

    public static int viewPager = R.id.viewPager;

}
