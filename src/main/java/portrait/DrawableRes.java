package portrait;

/**
 * Drawables of the portrait cells and the onboarding finger hints, read from the generated R.
 */
public abstract class DrawableRes {

    public static int ic_error_24px = R.drawable.ic_error_24px;
    public static int ic_finger_left = R.drawable.ic_finger_left;
    public static int ic_finger_right = R.drawable.ic_finger_right;
}
