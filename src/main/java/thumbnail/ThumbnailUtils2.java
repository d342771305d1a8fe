/*
 * Static helpers for loading MediaStore image thumbnails and building heap usage text.
 * loadThumbnail fetches a thumbnail by id and, only below API 29, rotates it by the given
 * orientation through rotateBitmap, recycling the unrotated bitmap when a separate copy is made.
 */
package thumbnail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Debug;
import android.provider.MediaStore;

import java.text.DecimalFormat;

public abstract class ThumbnailUtils2 {
    // Returns null when no rotation is needed
    public static Bitmap rotateBitmap(Bitmap source, int angle) {
        Matrix matrix = new Matrix();
        if (angle == 90) {
            matrix.postRotate(90);
        } else if (angle == 180) {
            matrix.postRotate(180);
        } else if(angle == 270) {
            matrix.postRotate(270);
        }
        // Any non-zero angle makes a copy, even one other than 90, 180 or 270, where the matrix
        // stays identity and the copy is unrotated.
        return angle != 0 ? Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true) : null;
    }

    public static Bitmap loadThumbnail(Context context, long imageID, int orientationFix) {
        if (context == null) {
            return null;
        }
        Bitmap image = null;
        try {
            // Kind 1 is MINI_KIND; any exception leaves image null.
            image = MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), imageID, 1, null);
        } catch (Exception ex) {
        }
        // From API 29 the fetched thumbnail, possibly null, is returned without rotation.
        if (Build.VERSION.SDK_INT < 29) {
            if (image != null) {
                Bitmap bitmap = rotateBitmap(image, orientationFix);
                if (bitmap != null) {
                    // createBitmap can hand back the source itself, so recycling is skipped then
                    // to avoid freeing the bitmap being returned.
                    if (bitmap != image) {
                        image.recycle();
                    }
                    image = bitmap;
                }
            } else {
                return null;
            }
        }
        return image;
    }

    // Builds the memory usage messages without writing them anywhere
    public static void logMemoryUsage() {
        // Native figures divide by 1048576.0, keeping fractions: 3670016 bytes gives 3.50.
        Double nativeAllocated = Double.valueOf(Debug.getNativeHeapAllocatedSize() / 1048576.0);
        double nativeHeapSize = Debug.getNativeHeapSize() / 1048576.0;
        Double nativeFree = Double.valueOf(Debug.getNativeHeapFreeSize() / 1048576.0);
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.setMaximumFractionDigits(2);
        decimalFormat.setMinimumFractionDigits(2);
        StringBuilder sb = new StringBuilder();
        sb.append("debug.heap native: allocated ");
        sb.append(decimalFormat.format(nativeAllocated));
        sb.append("MB of ");
        sb.append(decimalFormat.format(nativeHeapSize));
        sb.append("MB (");
        sb.append(decimalFormat.format(nativeFree));
        sb.append("MB free)");
        // These divisions are on longs, so megabytes truncate before widening: 3670016 bytes gives
        // 3.00.
        Double totalMemory = Double.valueOf(Runtime.getRuntime().totalMemory() / 1048576);
        double maxMemory = Runtime.getRuntime().maxMemory() / 1048576;
        Double freeMemory = Double.valueOf(Runtime.getRuntime().freeMemory() / 1048576);
        StringBuilder sb2 = new StringBuilder();
        sb2.append("debug.memory: allocated: ");
        sb2.append(decimalFormat.format(totalMemory));
        sb2.append("MB of ");
        sb2.append(decimalFormat.format(maxMemory));
        sb2.append("MB (");
        sb2.append(decimalFormat.format(freeMemory));
        sb2.append("MB free)");
    }
}
