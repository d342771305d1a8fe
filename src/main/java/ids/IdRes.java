/*
 * Each field copies one view id from the app's R.id class when this class is first initialised.
 * The fields are static but not final, so an assignment to one changes the id that every later
 * reader in the process sees.
 */
package ids;

/**
 * View ids of the duotone screen, its item selection list and its item cards.
 */
public abstract class IdRes {
    public static int appBarLayout = app.R.id.appBarLayout;
    public static int bannerAd = app.R.id.bannerAd;
    public static int cardViewRoot = app.R.id.cardViewRoot;
    public static int containerItem = app.R.id.containerItem;
    public static int duoToneView = app.R.id.duoToneView;
    public static int imageViewBack = app.R.id.imageViewBack;
    public static int imageViewEdit = app.R.id.imageViewEdit;
    public static int imageViewPreview = app.R.id.imageViewPreview;
    public static int itemSelectionView = app.R.id.itemSelectionView;
    public static int layoutAppBarActions = app.R.id.layoutAppBarActions;
    public static int maskRecyclerView = app.R.id.maskRecyclerView;
    public static int toolbarTitle = app.R.id.toolbarTitle;
}
