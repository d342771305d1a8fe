/*
 * Holds view resource ids as mutable static ints.
 */
package app.media3;

public abstract class ImageViewIds {

    // resource ids
    public static int container = 2131362074;
    public static int wait_layout = 2131363045;

}
