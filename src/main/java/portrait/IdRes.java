/*
 * Exposes the portrait screens' view ids as static fields, each copied from R.id when the class
 * initializes. The fields are neither final nor constant expressions, so Java switch case labels
 * cannot use them, and any code may reassign one.
 */
package portrait;

/**
 * View ids of the portrait screens, read from the generated R so they always match the layouts.
 */
public abstract class IdRes {

    /**
     * Each field has the same name as its R.id entry, so looking an id up here or in R gives the
     * same value.
     */
    public static int appBarLayout = R.id.appBarLayout;
    public static int bannerPortraitAd = R.id.bannerPortraitAd;
    public static int colorSelectionView = R.id.colorSelectionView;
    public static int containerItem = R.id.containerItem;
    public static int imagePortraitSelectionView = R.id.imagePortraitSelectionView;
    public static int imageViewBack = R.id.imageViewBack;
    public static int imageViewPreview = R.id.imageViewPreview;
    public static int layoutAppBarActions = R.id.layoutAppBarActions;
    public static int onBoardingGestureView = R.id.onBoardingGestureView;
    public static int overlayView = R.id.overlayView;
    public static int overlayViewContainer = R.id.overlayViewContainer;
    public static int portraitControllerView = R.id.portraitControllerView;
    public static int portraitRecyclerView = R.id.portraitRecyclerView;
    public static int recyclerViewColorSelection = R.id.recyclerViewColorSelection;
    public static int rootPortraitContainer = R.id.rootPortraitContainer;
}
