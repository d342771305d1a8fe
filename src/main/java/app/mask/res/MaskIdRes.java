/*
 * Holds view ID resources from this package's R class as public static ints for lookups with
 * findViewById. Names such as appBarLayout also appear in EditorIdRes, but they are read from a
 * different R class, so the integers may differ and the two fields cannot stand in for each other.
 */
package app.mask.res;

public abstract class MaskIdRes {
    public static int imgUndo = R.id.imgUndo;
    public static int imgRedo = R.id.imgRedo;
    public static int imgClear = R.id.imgClear;
    public static int imgPaint = R.id.imgPaint;
    public static int tvUndo = R.id.tvUndo;
    public static int tvRedo = R.id.tvRedo;
    public static int tvClear = R.id.tvClear;
    public static int tvPaint = R.id.tvPaint;
    public static int layoutMainLoading = R.id.layoutMainLoading;

    public static int appBarLayout = R.id.appBarLayout;
    public static int layoutAppBarActions = R.id.layoutAppBarActions;
    public static int imageViewBack = R.id.imageViewBack;
    public static int seekBarThickness = R.id.seekBarThickness;
    public static int textViewThickness = R.id.textViewThickness;
    public static int imageViewApply = R.id.imageViewApply;
    public static int maskEditView = R.id.maskEditView;

    public static int undoHolder = R.id.undoHolder;
    public static int redoHolder = R.id.redoHolder;
    public static int paintHolder = R.id.paintHolder;
    public static int clearHolder = R.id.clearHolder;
}
