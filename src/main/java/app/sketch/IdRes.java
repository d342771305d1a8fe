/*
 * Copies view id resources from the generated R class into static int fields read through this
 * abstract holder, for lookups such as findViewById. The fields are not final, so each read
 * returns whatever id the field holds at that moment.
 */
package app.sketch;

public abstract class IdRes {
    public static int appBarLayout = R.id.appBarLayout;
    public static int bannerAd = R.id.bannerAd;
    public static int cardBannerAd = R.id.cardBannerAd;
    public static int containerSketchController = R.id.containerSketchController;
    public static int fragmentSketchEditRoot = R.id.fragmentSketchEditRoot;
    public static int frameSketchAdjustHolder = R.id.frameSketchAdjustHolder;
    /**
     * Ids are in name order, not layout order; any grouping by prefix such as img, layout,
     * progress or sketch comes from the names alone.
     */
    public static int imageViewCancel = R.id.imageViewCancel;
    public static int imgBack = R.id.imgBack;
    public static int imgSelectedColorView = R.id.imgSelectedColorView;
    public static int imgSelectedSingleBackground = R.id.imgSelectedSingleBackground;
    public static int imgSingleBackgroundIcon = R.id.imgSingleBackgroundIcon;
    public static int imgSketchAdjust = R.id.imgSketchAdjust;
    public static int imgSketchMode = R.id.imgSketchMode;
    public static int itemSketchBackgroundLoadingHolder = R.id.itemSketchBackgroundLoadingHolder;
    public static int itemSketchBackgroundViewRoot = R.id.itemSketchBackgroundViewRoot;
    public static int itemSketchColorViewRoot = R.id.itemSketchColorViewRoot;
    public static int layoutAppBarActions = R.id.layoutAppBarActions;
    public static int layoutPro = R.id.layoutPro;
    public static int layoutSave = R.id.layoutSave;
    public static int linearSketchEditRoot = R.id.linearSketchEditRoot;
    public static int linearSketchProgressControllerRoot = R.id.linearSketchProgressControllerRoot;
    public static int pro_container = R.id.pro_container;
    public static int progressBarSingleBackgroundDownloading = R.id.progressBarSingleBackgroundDownloading;
    public static int progressBarSketchDownloading = R.id.progressBarSketchDownloading;
    public static int progressControllerLayout = R.id.progressControllerLayout;
    public static int progressControllerOptionsTabLayout = R.id.progressControllerOptionsTabLayout;
    public static int progressStartPointSlider = R.id.progressStartPointSlider;
    public static int singleBackgroundLoadingProgressText = R.id.singleBackgroundLoadingProgressText;
    public static int sketchColorView = R.id.sketchColorView;
    public static int sketchEditView = R.id.sketchEditView;
    public static int sketchModeLayout = R.id.sketchModeLayout;
    public static int sketchModeRecyclerView = R.id.sketchModeRecyclerView;
    public static int sketchModeView = R.id.sketchModeView;
    public static int sketchModeViewRoot = R.id.sketchModeViewRoot;
    public static int sketchRecyclerView = R.id.sketchRecyclerView;
    public static int sketchView = R.id.sketchView;
    /**
     * Three selected-stroke view ids, one each for the single background, colour and sketch items.
     */
    public static int viewSingleBackgroundSelectedStroke = R.id.viewSingleBackgroundSelectedStroke;
    public static int viewSketchColorViewSelectedStroke = R.id.viewSketchColorViewSelectedStroke;
    public static int viewSketchSelectedStroke = R.id.viewSketchSelectedStroke;
}
