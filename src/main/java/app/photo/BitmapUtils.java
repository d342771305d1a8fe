/*
 * Decodes and sizes bitmaps within memory limits. The size methods turn a heap estimate, a low-RAM
 * check and the number of selected images into a maximum side length. loadMediaStoreBitmap takes
 * such a limit and derives a power-of-two sample size from a bounds-only decode. It then decodes
 * the MediaStore image, rotates it and makes it mutable on request. Replaced intermediate bitmaps
 * are recycled, so the caller owns only the one returned.
 */
package app.photo;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.net.Uri;
import android.os.Debug;
import android.provider.MediaStore;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/*
    Collection of methods for bitmap manipulation
*/
public abstract class BitmapUtils {
    public static final String TAG = "b";
    public static String cachedValue = null;

    /**
     * Doubles the sample size while both halved sides still exceed the request, so the decoded
     * sides stay at least the requested ones. Example: 4000x3000 with 1000x1000 requested has
     * halves 2000 and 1500, which both exceed 1000 at sample 1, giving 2; at 2 the height check
     * 750 fails, so 2 is returned. Images already within the request give 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;

        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while (halfHeight / inSampleSize > reqHeight && halfWidth / inSampleSize > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Low-memory mode is used when the system reports low RAM or when the name matches
     * isBroccoli's exact, case-sensitive string; a null name never matches.
     */
    public static boolean shouldUseLowMemory(Context context, String deviceName) {
        return isLowRamDevice(context) || isBroccoli(deviceName);
    }

    public static boolean isLowRamDevice(Context context) {
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            Log.e(TAG, "activityManager.isLowRamDevice " + activityManager.isLowRamDevice());
            return activityManager.isLowRamDevice();
        }
        return false;
    }

    public static boolean isBroccoli(String value) {
        return value != null && value.equals("broccoli");
    }

    /**
     * Halves both sides until the longer half no longer exceeds size, so 4000x3000 with size 1000
     * gives 2000x1500. Returns (-1,-1) when no halving was needed and null if the file cannot be
     * opened.
     */
    public static Point getScaledSize(File file, int size) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            FileInputStream stream = new FileInputStream(file);
            try {
                BitmapFactory.decodeStream(stream, null, options);
            } finally {
                closeQuietly(stream);
            }
            int width = options.outWidth;
            int height = options.outHeight;
            int scale = 1;
            while (Math.max(width, height) / 2 > size) {
                width /= 2;
                height /= 2;
                scale *= 2;
            }
            if (scale == 1) {
                return new Point(-1, -1);
            }
            return new Point(width, height);
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    /**
     * Side length at which selectedSize squares together cover screenSide squared, so 1080 and 4
     * give 540. A count of 0 divides by zero, and the int cast of that infinite result is
     * Integer.MAX_VALUE.
     */
    public static int calculateSizeLimit(int selectedSize, float screenSide) {
        int limit = (int) (screenSide / Math.sqrt(selectedSize));
        Log.e(TAG, "limit = " + limit);
        return limit;
    }

    /**
     * Estimates usable bytes as free heap plus the room left to grow to maxMemory, minus the
     * allocated native heap; the result can be negative.
     */
    public static double getAvailableMemory() {
        double maxMemory = Runtime.getRuntime().maxMemory();
        double allocatedMemory = Runtime.getRuntime().totalMemory();
        double nativeHeap = Debug.getNativeHeapAllocatedSize();
        double freeMemory = Runtime.getRuntime().freeMemory();
        double allMemoryFree = freeMemory + (maxMemory - allocatedMemory);
        return allMemoryFree - nativeHeap;
    }

    /**
     * Returns null if the image cannot be opened or decoded; otherwise a bitmap sampled so both
     * sides stay at least sizeLimit, rotated and, if requested, mutable.
     */
    public static Bitmap loadMediaStoreBitmap(Context context, long id, int rotation, int sizeLimit, boolean mutable) {
        Uri bitmapUrl = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.toString(id));
        Bitmap photo = null;
        BitmapFactory.Options sizeOptions = new BitmapFactory.Options();
        sizeOptions.inJustDecodeBounds = true;
        AssetFileDescriptor fileDescriptor = null;
        try {
            fileDescriptor = context.getContentResolver().openAssetFileDescriptor(bitmapUrl, "r");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (fileDescriptor == null) {
            return null;
        }
        BitmapFactory.decodeFileDescriptor(fileDescriptor.getFileDescriptor(), null, sizeOptions);
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inSampleSize = calculateInSampleSize(sizeOptions, sizeLimit, sizeLimit);
        if (mutable) {
            decodeOptions.inMutable = true;
        }
        photo = BitmapFactory.decodeFileDescriptor(fileDescriptor.getFileDescriptor(), null, decodeOptions);
        // If the descriptor decode yields nothing, retry through a stream over the same
        // descriptor, which is why the descriptor is closed only afterwards.
        if (photo == null) {
            FileInputStream stream = null;
            try {
                stream = fileDescriptor.createInputStream();
                photo = BitmapFactory.decodeStream(stream, null, decodeOptions);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                closeQuietly(stream);
            }
        }
        closeQuietly(fileDescriptor);
        if (photo == null) {
            return null;
        }
        Bitmap rotatedPhoto = rotateBitmap(photo, rotation);
        // Recycle the source only when rotation made a new bitmap; for rotation 0 they are the
        // same object, and that object is returned.
        if (rotatedPhoto != null && photo != rotatedPhoto) {
            photo.recycle();
        }
        // decoding may ignore inMutable, so copy into a mutable bitmap when one is required
        if (!rotatedPhoto.isMutable() && mutable) {
            Bitmap convertedBitmap = rotatedPhoto.copy(Bitmap.Config.ARGB_8888, true);
            if (convertedBitmap != rotatedPhoto) {
                rotatedPhoto.recycle();
                rotatedPhoto = convertedBitmap;
            }
        }
        return rotatedPhoto;
    }

    static public void logFreeMemory(Context context) {
        Log.e(TAG, "free memory own method = " + getAvailableMemory() / 1048576.0);
    }

    /**
     * Fits selectedCount bitmaps of side squared times divider bytes into available memory, capped
     * by calculateSizeLimit. Example: 100 MiB free, 4 images, not wide: 104857600 / 240 is about
     * 436907, whose root is 660; a 1080 screen side caps it at 540. Low-memory mode forces divider
     * and screen side to 600, which caps 4 images at 300.
     */
    public static int computeMaxBitmapSize(Context context, int selectedCount, float screenSide, boolean isWide, String deviceName) {
        float divider = isWide ? 30f : 60f;
        boolean isAppear = shouldUseLowMemory(context, deviceName);
        Log.e(TAG, "isLowRam " + isAppear);
        if (isAppear) {
            divider = 600;
            screenSide = 600;
        }
        Log.e(TAG, "divider = " + divider);
        int maxSize = (int) Math.sqrt(getAvailableMemory() / (selectedCount * divider));
        // A negative memory estimate gives a NaN root, which casts to 0, so the screen-based limit
        // takes over.
        if (maxSize <= 0)
            maxSize = calculateSizeLimit(selectedCount, screenSide);
        Log.e(TAG, "maxSize = " + maxSize);
        maxSize = Math.min(maxSize, calculateSizeLimit(selectedCount, screenSide));
        Log.e(TAG, "maxSize = " + maxSize);
        return maxSize;
    }

    /**
     * Single-image variant. With 100 MiB free and a wide layout, sqrt(104857600 / 30) is about
     * 1869, below a 1920 screen side, so 1869 is returned; a non-positive result falls back to the
     * screen side.
     */
    public static int computeFallbackSize(Context context, float longestScreenSide, boolean isWide, String deviceName) {
        float divider = isWide ? 30f : 60f;
        if (shouldUseLowMemory(context, deviceName)) {
            divider = 600;
        }
        Log.e(TAG, "divider = " + divider);
        int outputWidth = (int) Math.sqrt(getAvailableMemory() / divider);
        if (outputWidth > 0) {
            return (int) Math.min(outputWidth, longestScreenSide);
        } else {
            return (int) longestScreenSide;
        }
    }

    /*
    * Calculate rotation angle which is needed for our view
    * */
    public static float calculateAngle(float coordinate0x, float coordinate0y, float coordinate1x,
                                       float coordinate1y) {
        // Gives the direction from point 1 to point 0 in degrees, like atan2(y0 - y1, x0 - x1).
        // For point 0 at (1,0) and point 1 at (0,1) the first branch applies: atan(1) = 45, plus
        // 270 is 315, wrapped to -45. Equal points match no branch and give 0.
        float angle = 0;
        float vertex0x = coordinate0x;
        float vertex0y = coordinate0y;
        float vertex1x = coordinate1x;
        float vertex1y = coordinate1y;
        // (1) период: 0 - 90 - 0 – двигаюсь вверх от центра
        if (vertex0x >= vertex1x && vertex0y < vertex1y) {
            angle = (float) (Math.toDegrees(Math.atan((double) (vertex0x - vertex1x) / (vertex1y - vertex0y))) + 270);
        }
        // (2) период: 90 - 180 - 90 – двигаюсь вправо от центра
        else if (vertex0x > vertex1x && vertex0y >= vertex1y) {
            angle = (float) Math.toDegrees(Math.atan((double) (vertex0y - vertex1y) / (vertex0x - vertex1x)));
        }
        // (3) период: 0 - 90 - 0 – двигаюсь вниз от центра
        else if (vertex0x <= vertex1x && vertex0y > vertex1y) {
            angle = (float) (Math.toDegrees(Math.atan((double) (vertex1x - vertex0x) / (vertex0y - vertex1y))) + 90);
        }
        // (4) период: 90 - 180 - 90 – двигаюсь влево от центра
        else if (vertex0x < vertex1x && vertex0y <= vertex1y) {
            // Truncated to whole degrees before adding 180; point 0 at (0,0) and point 1 at (1,1)
            // give 225, wrapped to -135.
            angle = (int) Math.toDegrees(Math.atan((double) (vertex1y - vertex0y) / (vertex1x - vertex0x))) + 180;
        }

        if (angle < -180) {
            angle += 360;
        }
        if (angle > 180) {
            angle -= 360;
        }
        return angle;
    }

    /**
     * Only 90, 180 and 270 rotate; 0 returns source itself, and any other value returns an
     * unrotated filtered copy because the matrix stays identity.
     */
    public static Bitmap rotateBitmap(Bitmap source, int rotation) {
        Matrix matrix = new Matrix();
        if (rotation == 90) {
            matrix.postRotate(90);
        } else if (rotation == 180) {
            matrix.postRotate(180);
        } else if (rotation == 270) {
            matrix.postRotate(270);
        }
        return rotation != 0 ? Bitmap.createBitmap(source, 0, 0, source.getWidth(),
                source.getHeight(), matrix, true) : source;
    }

    /**
     * Null-safe close that prints rather than rethrows an IOException, so cleanup in finally
     * blocks cannot throw it.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
