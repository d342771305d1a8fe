/*
 * Loads an image file as a Bitmap shrunk by a power-of-two sample size and turned upright
 * according to its EXIF orientation tag. loadCorrectedBitmap reads the tag first, then decodes
 * through decodeSampledBitmap, then passes the result to applyExifRotation, which may recycle its
 * input.
 */
package app.color;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Log;

import java.io.IOException;

public abstract class BitmapUtils {
    public static Bitmap loadCorrectedBitmap(String filePath, int maxImageSize) {
        int orientation = 0;

        try {
            ExifInterface exif = new ExifInterface(filePath);
            // A missing tag yields the default 0, and an IOException above also leaves 0;
            // applyExifRotation returns a bitmap unchanged for 0.
            orientation = exif.getAttributeInt("Orientation", 0);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Bitmap sampledBitmap = decodeSampledBitmap(filePath, maxImageSize);
        // A failed decode returns null without attempting any rotation.
        return sampledBitmap == null ? null : applyExifRotation(sampledBitmap, orientation);
    }

    public static Bitmap decodeSampledBitmap(String filePath, int maxImageSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills outWidth and outHeight without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int inWidth = options.outWidth;
        int inHeight = options.outHeight;
        int sampleSize = 1;

        // Double the sample size while half of the larger side still exceeds the limit
        int inSampleSize;
        // Example with a 4000x3000 file and limit 1000: 2000 > 1000 gives sample 2 and width 2000;
        // then 1000 is not > 1000, so decoding uses 2 and yields about 2000x1500, up to twice the
        // limit.
        for (inSampleSize = sampleSize; Math.max(inWidth, inHeight) / 2 > maxImageSize; inSampleSize *= 2) {
            inWidth /= 2;
            inHeight /= 2;
        }

        // Fresh Options clear inJustDecodeBounds, so this second decode loads pixels.
        options = new BitmapFactory.Options();
        options.inSampleSize = inSampleSize;
        Bitmap decoded = BitmapFactory.decodeFile(filePath, options);
        Bitmap bmp = decoded;
        if (decoded != null) {
            Log.e("decoded file height", String.valueOf(decoded.getHeight()));
            Log.e("decoded file width", String.valueOf(decoded.getWidth()));
        }

        return bmp;
    }

    public static Bitmap applyExifRotation(Bitmap bitmap, int orientation) {
        try {
            Matrix exifMatrix = new Matrix();
            // Cases 2 to 8 mirror, rotate or both; 0, 1 and any other value return the input
            // object itself.
            switch(orientation) {
                case 2:
                    exifMatrix.setScale(-1.0F, 1.0F);
                    break;
                case 3:
                    exifMatrix.setRotate(180.0F);
                    break;
                case 4:
                    exifMatrix.setRotate(180.0F);
                    exifMatrix.postScale(-1.0F, 1.0F);
                    break;
                case 5:
                    exifMatrix.setRotate(90.0F);
                    exifMatrix.postScale(-1.0F, 1.0F);
                    break;
                case 6:
                    exifMatrix.setRotate(90.0F);
                    break;
                case 7:
                    exifMatrix.setRotate(-90.0F);
                    exifMatrix.postScale(-1.0F, 1.0F);
                    break;
                case 8:
                    exifMatrix.setRotate(-90.0F);
                    break;
                default:
                    return bitmap;
            }

            Bitmap rotatedBitmap = null;

            try {
                rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), exifMatrix, true);
                // The source is recycled only when createBitmap returned a new object, so callers
                // must stop using the bitmap they passed in.
                if (rotatedBitmap != bitmap) {
                    bitmap.recycle();
                }
            } catch (OutOfMemoryError oom) {
                oom.printStackTrace();
                // On OutOfMemoryError null is returned and the source bitmap is left unrecycled.
                return null;
            }

            return rotatedBitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
