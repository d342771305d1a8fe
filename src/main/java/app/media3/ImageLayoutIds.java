/*
 * Holds a layout resource id as a mutable static int.
 */
package app.media3;

public abstract class ImageLayoutIds {
    // resource ids
    public static int activity_image_spiral = 2131558433;
}
