package portrait;

/**
 * Colours of the portrait screens and their onboarding hints, read from the generated R.
 */
public abstract class ColorRes {

    public static int colorBlackTransparent = R.color.colorBlackTransparent;
    public static int color_white = R.color.color_white;
    public static int portraitColor = R.color.portraitColor;
}
