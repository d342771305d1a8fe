/*
 * Collects dimension resource IDs from this package's R class into one abstract holder, as public
 * static ints. Each field is assigned from R once, during static initialization of this class, in
 * declaration order. The values are IDs, not sizes: a pixel size exists only after looking one up
 * through Android Resources, and that lookup also applies the screen density.
 */
package app.editor.res;

public abstract class EditorDimenRes {
    ;
    /**
     * Because the field holds an ID rather than a number, the size follows whatever the dimens
     * resources define for the current configuration.
     */
    public static int padding_2dp = R.dimen.padding_2dp;

    public static int padding_24dp = R.dimen.padding_24dp;

    public static int padding_8dp = R.dimen.padding_8dp;

    public static int padding_4dp = R.dimen.padding_4dp;

    public static int padding_16dp = R.dimen.padding_16dp;

    public static int padding_32dp = R.dimen.padding_32dp;

    /**
     * Card width and height are looked up separately, so changing one in the resources leaves the
     * other as it is.
     */
    public static int widthProCard = R.dimen.widthProCard;
    public static int heightProCard = R.dimen.heightProCard;

    public static int text_size_medium = R.dimen.text_size_medium;

    public static int sizeOnboardingRadius = R.dimen.sizeOnboardingRadius;

    /**
     * Two banner heights are referenced side by side; nothing in this class chooses between them.
     */
    public static int sizeBannerNormalScreenHeight = R.dimen.sizeBannerNormalScreenHeight;
    public static int sizeBannerMinScreenHeight = R.dimen.sizeBannerMinScreenHeight;
    public static int sizeControlIcon = R.dimen.sizeControlIcon;


    public static int sizeThumbSizeSpiral = R.dimen.sizeThumbSizeSpiral;
    public static int spiralSizeItem = R.dimen.spiralSizeItem;

    public static int backgroundSizeRoot = R.dimen.backgroundSizeRoot;

    public static int backgroundSizeItem = R.dimen.backgroundSizeItem;

    public static int text_size_regular = R.dimen.text_size_regular;
    public static int text_size_x_small = R.dimen.text_size_x_small;




    /**
     * The text size entries are not declared in size order, and their position in the class has no
     * effect on their values.
     */
    public static int text_size_x_large = R.dimen.text_size_x_large;

    public static int text_size_small = R.dimen.text_size_small;

    public static  int text_size_large = R.dimen.text_size_large;

    public static int backgroundItemRadius = R.dimen.backgroundItemRadius;
    public static int spiralProgressTextSize = R.dimen.spiralProgressTextSize;
    public static int spiralColorSeekbarRadius = R.dimen.spiralColorSeekbarRadius;
    public static int spiralSizeRoot = R.dimen.spiralSizeRoot;
    public static int spiralProgressBarSize = R.dimen.spiralProgressBarSize;
    public static int bannerNormalHeight = R.dimen.bannerNormalHeight;
    public static int bannerSmallHeight = R.dimen.bannerSmallHeight;

    public static int backgroundProgressBarSize = R.dimen.backgroundProgressBarSize;
    public static int spiralItemRadius = R.dimen.spiralItemRadius;
    public  static int backgroundProgressTextSize =R.dimen.backgroundProgressTextSize;

    /**
     * bannerBigHeight sits apart from the other banner heights but works the same way: it is a
     * plain ID copied from R.
     */
    public static int bannerBigHeight = R.dimen.bannerBigHeight;
    /**
     * Margin and padding fields are distinct IDs even where their names end in the same dp figure,
     * so editing one resource leaves the other unchanged.
     */
    public static int margin_16dp = R.dimen.margin_16dp;
    public static int margin_32dp = R.dimen.margin_32dp;
    public static int margin_24dp = R.dimen.margin_24dp;
    public static int margin_48dp = R.dimen.margin_48dp;
    public static int margin_64dp = R.dimen.margin_64dp;
    public static int margin_6dp = R.dimen.margin_6dp;
    public static int margin_8dp = R.dimen.margin_8dp;
    public static int margin_4dp = R.dimen.margin_4dp;
    public static int margin_2dp = R.dimen.margin_2dp;


    public static int width_motion_control_text = R.dimen.width_motion_control_text;

    public static int segmentationToolbarHeight = R.dimen.segmentationToolbarHeight;
    public static int segmentationTabLayoutHeight = R.dimen.segmentationTabLayoutHeight;




    /**
     * Although these two names mention scale, they are still dimension resource IDs and are
     * resolved the same way as the sizes around them.
     */
    public static int outlineInitialPathScale = R.dimen.outlineInitialPathScale;
    public static int outlineDefaultPathScale = R.dimen.outlineDefaultPathScale;

    public static int outlineMaxDashSpace = R.dimen.outlineMaxDashSpace;
    public static int outlineDashSize = R.dimen.outlineDashSize;
    public static int outlineMaxDashLength = R.dimen.outlineMaxDashLength;


    /**
     * The outline color, shape and text entries below are flat fields with no grouping type, so a
     * new entry needs both a field here and a matching resource behind R.
     */
    public static int  outlineMaxColorSize = R.dimen.outlineMaxColorSize;
    public static int outlineColorItemSelectedStrokeSize = R.dimen.outlineColorItemSelectedStrokeSize;
    public static int  outlineColorItemSize =R.dimen.outlineColorItemSize;
    public static int outlineMaxShapeSpace = R.dimen.outlineMaxShapeSpace;
    public static int outlineMaxShapeSize =R.dimen.outlineMaxShapeSize;
    public static int outlineMinShapeSize = R.dimen.outlineMinShapeSize;
    public static int outlineSeekBarTitleWidth = R.dimen.outlineSeekBarTitleWidth;
    public static int outlineTextStrokeSize = R.dimen.outlineTextStrokeSize;
    public static int outlineTextSize =R.dimen.outlineTextSize;
    public static int outlineTextLayoutHeight = R.dimen.outlineTextLayoutHeight;

}
