/*
 * Gives each named view a distinct integer value, listed in ascending order, in static fields that
 * are not final. Because they are not compile-time constants, code cannot use them as switch case
 * labels. Code reads them at run time, so an assignment to one field changes it for all later
 * readers.
 */
package imagecrop.resources;

public abstract class ViewIds {
    public static int appBarLayout = 2131361898;
    public static int applyLoading = 2131361906;
    public static int applyLoadingProgressBar = 2131361907;
    public static int buttonCancel = 2131361960;
    public static int buttonOk = 2131361963;
    public static int buttonSizeHeight = 2131361970;
    public static int buttonSizeWidth = 2131361971;
    public static int cropView = 2131362094;
    public static int editTextInput = 2131362149;
    public static int imageViewApply = 2131362279;
    public static int imageViewCancel = 2131362283;
    public static int imageViewFlipHorizontal = 2131362292;
    public static int imageViewFlipVertical = 2131362293;
    public static int imageViewRotate = 2131362308;
    public static int layoutBitmapSizeDisplayer = 2131362391;
    public static int progressBar = 2131362653;
    public static int recyclerViewAspectRatios = 2131362676;
    public static int saveContainer = 2131362730;
    public static int textViewInputTitle = 2131362917;
}
