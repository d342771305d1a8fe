package transformlib;

import net.branera.photo_editor_pro.R;

/**
 * View ids of the transform screen (fragment_transform), read by its binding.
 */
public abstract class TransformIdRes {
    public static int angleTextView = R.id.angleTextView;
    public static int angleView = R.id.angleView;
    public static int appBarLayout = R.id.appBarLayout;
    public static int imageViewBack = R.id.imageViewBack;
    public static int layoutAngleView = R.id.layoutAngleView;
    public static int layoutApply = R.id.layoutApply;
    public static int layoutTransformControl = R.id.layoutTransformControl;
    public static int layoutTransformHorizontal = R.id.layoutTransformHorizontal;
    public static int layoutTransformRotation = R.id.layoutTransformRotation;
    public static int layoutTransformVertical = R.id.layoutTransformVertical;
    public static int toolbarTitle = R.id.toolbarTitle;
    public static int transformView = R.id.transformView;
}
