/*
 * Two final int constants; the compiler copies their values into the code that reads them.
 */
package imagecrop.resources;

public abstract class CropConstants {
    public static final int GRAVITY_CENTER = 17;
    public static final int MIN_CROP_SIZE = 32;
}
