/*
 * Two named integer values in static, non-final fields, read at run time.
 */
package imagecrop.resources;

public abstract class LayoutIds {
    public static int fragment_image_crop = 2131558494;
    public static int view_input = 2131558739;
}
