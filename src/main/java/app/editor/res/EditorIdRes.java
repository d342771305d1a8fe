/*
 * Gathers view ID resources from this package's R class into public static ints on an abstract
 * holder, so that code working with layouts can refer to views through one class. The values are
 * copied from R when the class is first initialized, and because they are not final they can be
 * reassigned later. An ID only locates a view: findViewById returns null when the view tree it
 * searches has no view with that ID, so each field is useful only against a layout that declares
 * it.
 */
package app.editor.res;

public abstract class EditorIdRes {
    /**
     * Each value is the integer that R assigns to an android:id name; it carries no information
     * about which layout declares it.
     */
    public static int background_container = R.id.background_container;

    public static int segmentationControllerView = R.id.segmentationControllerView;
    public static int tabLayoutSegmentation = R.id.tabLayoutSegmentation;

    public static int segmentationView = R.id.segmentationView;

    public static int bannerSegmentationAd = R.id.bannerSegmentationAd;

    public static int card_view_pro_layout = R.id.card_view_pro_layout;
    public static int layoutPro = R.id.layoutPro;
    public static int cardBannerAd = R.id.cardBannerAd;

    public static int croppy_container = R.id.croppy_container;
    public static int motionControllerView = R.id.motionControllerView;


    public static int onBoardingGestureView = R.id.onBoardingGestureView;
    /**
     * appBarLayout, imageViewBack and layoutMainLoading also appear in MaskIdRes, but that class
     * reads a different R class, so the two sets of ints need not match.
     */
    public static int appBarLayout  = R.id.appBarLayout;
    public static int imageViewBack = R.id.imageViewBack;
    public static int toolbarTitle  = R.id.toolbarTitle;
    public static int layoutMainLoading = R.id.layoutMainLoading;
    public static int imageViewPreview  = R.id.imageViewPreview;
    public static int tvTitle = R.id.tvTitle;

    public static int layoutSavingLoading  = R.id.layoutSavingLoading;
    public static int cardViewRoot = R.id.cardViewRoot;

    public static int blurControllerView = R.id.blurControllerView;
    /**
     * findViewById searches only the view tree it is called on, and the same ID can appear in more
     * than one layout, so one field may find different views depending on where it is used.
     */
    public static int seekBarBlur = R.id.seekBarBlur;
    public static int imgCancel = R.id.imgCancel;
    public static int seekBarDensity = R.id.seekBarDensity;

    public static int colorRecyclerView = R.id.colorRecyclerView;
    public static int seekBarAlpha = R.id.seekBarAlpha;
    public static int layoutSave  = R.id.layoutSave;

    public static int imgBack  = R.id.imgBack;
    public static int imgApply = R.id.imgApply;

    public static int holderApply = R.id.holderApply;
    public static int backgroundRecyclerView = R.id.backgroundRecyclerView;
    public static int seekBarControls = R.id.seekBarControls;
    public static int shapeRecyclerView  = R.id.shapeRecyclerView;


    public static int textRecyclerView = R.id.textRecyclerView;
    public static int seekBarColorEditing = R.id.seekBarColorEditing;

    public static int circleViewOutlineColor  = R.id.circleViewOutlineColor;
    public static int textColorRecyclerView = R.id.textColorRecyclerView;


    public static int rootOutlineItem = R.id.rootOutlineItem;

    /**
     * tvOutlineDashSpace, holderOutlineDashSpace and seekBarOutlineDashSpace are three separate
     * IDs; each is resolved on its own, so a layout can contain any subset of them.
     */
    public static int tvOutlineDashSpace = R.id.tvOutlineDashSpace;
    public static int holderOutlineDashSpace = R.id.holderOutlineDashSpace;
    public static int seekBarOutlineDashSpace = R.id.seekBarOutlineDashSpace;

    public static int holderOutlineDashLength = R.id.holderOutlineDashLength;
    public static int seekBarOutlineDashLength = R.id.seekBarOutlineDashLength;
    public static int tvOutlineDashLength = R.id.tvOutlineDashLength;
    public static int seekBarOutlineShapeSpace = R.id.seekBarOutlineShapeSpace;

    /**
     * outlineEditView sits between the dash and shape entries only by position; the order of
     * fields has no effect on their values.
     */
    public static int outlineEditView = R.id.outlineEditView;

    public static int holderOutlineShapeSize = R.id.holderOutlineShapeSize;
    public static int holderOutlineShapeSpace = R.id.holderOutlineShapeSpace;
    public static int tvOutlineShapeSize = R.id.tvOutlineShapeSize;
    public static int tvOutlineShapeSpace = R.id.tvOutlineShapeSpace;
    public static int seekBarOutlineShapeSize = R.id.seekBarOutlineShapeSize;

    public static int seekBarOutlineThickness = R.id.seekBarOutlineThickness;
    public static int tvOutlineThickness = R.id.tvOutlineThickness;
    public static int holderOutlineThickness = R.id.holderOutlineThickness;

    public static int dashColorRecyclerView = R.id.dashColorRecyclerView;
    public static int containerSelectedMode = R.id.containerSelectedMode;

    public static int backgroundSelectionView  = R.id.backgroundSelectionView;
    public static int backgroundCategoriesTabLayout  = R.id.backgroundCategoriesTabLayout;

    public static int backgroundSaturationSeekBar = R.id.backgroundSaturationSeekBar;

    public static int recyclerViewOutline = R.id.recyclerViewOutline;
    public static int tabLayoutOutline = R.id.tabLayoutOutline;
    public static int outlineDrawControllerView = R.id.outlineDrawControllerView;
     public static  int holderAddOutline = R.id.holderAddOutline;
    public static int imgAddOutline = R.id.imgAddOutline;
    public static int tvAddOutline = R.id.tvAddOutline;

    public static int spiralSelectionView  = R.id.spiralSelectionView;
    public static int spiralCategoriesTabLayout  = R.id.spiralCategoriesTabLayout;

    public static int spiralRecyclerView  = R.id.spiralRecyclerView;
    public static int spiralSaturationSeekBar = R.id.spiralSaturationSeekBar;
    public static int containerItem  = R.id.containerItem;

    public static int viewDivider      = R.id.viewDivider;
    public static int imgShape      = R.id.imgShape;

    public static int rootOutlineTextItem = R.id.rootOutlineTextItem;
    public static int tvOutlineText =R.id.tvOutlineText;

    /**
     * The rootOutline fields name distinct R.id entries, so they hold distinct integers even
     * though their names differ only in the middle word.
     */
    public static int rootOutlineColorItem  = R.id.rootOutlineColorItem;
    public static int rootOutlineShapeItem = R.id.rootOutlineShapeItem;
    public static int rootOutlineShapeLayout = R.id.rootOutlineShapeLayout;
    public static int rootOutlineTextLayout = R.id.rootOutlineTextLayout;
    public static int rootOutlineLayout = R.id.rootOutlineLayout;



    public static int rootOutlineMain  = R.id.rootOutlineMain;
    public static int outlineMainView = R.id.outlineMainView;
    public static int outlineColorSelectionView = R.id.outlineColorSelectionView;
    public static int outlineDashSelectionView = R.id.outlineDashSelectionView;
    public static int outlineShapeSelectionView = R.id.outlineShapeSelectionView;
    public static int outlineTextSelectionView = R.id.outlineTextSelectionView;

    /**
     * rootOutlineEdit and outlineEditView are different R.id entries, so using one in place of the
     * other looks up a different view.
     */
    public static int rootOutlineEdit = R.id.rootOutlineEdit;
    public static int rootOutlineController = R.id.rootOutlineController;

    public static int rootOutlineMainToolbar = R.id.rootOutlineMainToolbar;
    public static int rootOutlineEditToolbar = R.id.rootOutlineEditToolbar;




    /**
     * rootOutlineDrawController and outlineDrawControllerView are likewise separate IDs.
     */
    public static int rootOutlineDrawController = R.id.rootOutlineDrawController;

    /**
     * A new ID can be added anywhere in the class, since declaration order affects nothing here.
     */
    public  static int rootOutlineDashLayout = R.id.rootOutlineDashLayout;

}
