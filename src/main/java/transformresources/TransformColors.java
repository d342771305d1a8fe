package transformresources;

/**
 * Colours of the transform screen's mode buttons: the active one and the inactive grey.
 */
public abstract class TransformColors {
    public static int colorGrayLight = 2131099787;
    public static int image_transform_color = 2131099953;
}
