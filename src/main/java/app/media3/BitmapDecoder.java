/*
 * Loads an image file as a Bitmap that is scaled down by a power-of-two sample size and turned
 * upright from its EXIF orientation. decodeOrientedBitmap reads the orientation tag, calls
 * decodeSampledBitmap, then passes the result to rotateBitmap. A null from the decode or rotate
 * step reaches the caller as null. The class holds no state.
 */
package app.media3;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Log;

import java.io.IOException;

public abstract class BitmapDecoder {
    public BitmapDecoder() { }

    public static Bitmap decodeOrientedBitmap(String path, int maxSize) {
        // Stays 0 when the EXIF header can't be read; 0 is ORIENTATION_UNDEFINED, which
        // rotateBitmap returns unchanged.
        int orientation = 0;
        try {
            ExifInterface exif = new ExifInterface(path);
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Bitmap bitmap = decodeSampledBitmap(path, maxSize);
        if (bitmap == null) {
            return null;
        }
        return rotateBitmap(bitmap, orientation);
    }

    public static Bitmap decodeSampledBitmap(String path, int maxSize) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // The first pass reads only the dimensions into outWidth and outHeight, without allocating
        // pixels.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int width = bounds.outWidth;
        int height = bounds.outHeight;
        int sampleSize = 1;
        // Doubles the sample size while half the current long side still exceeds maxSize. Example:
        // for 4000x3000 with maxSize 1000, 2000 > 1000 gives 2000x1500 and sample 2; then 1000 is
        // not above 1000, so the long side decodes near 2000, up to twice maxSize.
        while ((Math.max(width, height) / 2) > maxSize) {
            width /= 2;
            height /= 2;
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        // The second pass decodes the real pixels and yields null if the file can't be decoded.
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap != null) {
            Log.e("decoded file height", String.valueOf(bitmap.getHeight()));
            Log.e("decoded file width", String.valueOf(bitmap.getWidth()));
        }
        return bitmap;
    }

    public static Bitmap rotateBitmap(Bitmap src, int orientation) {
        try {
            Matrix matrix = new Matrix();
            // Normal, undefined and any unlisted value return the source as is. The flip,
            // transpose and transverse cases combine a rotation with a horizontal mirror through
            // postScale.
            switch (orientation) {
                case ExifInterface.ORIENTATION_NORMAL:
                case ExifInterface.ORIENTATION_UNDEFINED:
                default:
                    return src;
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    matrix.setScale(-1.0f, 1.0f);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.setRotate(180.0f);
                    break;
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    matrix.setRotate(180.0f);
                    matrix.postScale(-1.0f, 1.0f);
                    break;
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    matrix.setRotate(90.0f);
                    matrix.postScale(-1.0f, 1.0f);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.setRotate(90.0f);
                    break;
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    matrix.setRotate(-90.0f);
                    matrix.postScale(-1.0f, 1.0f);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix.setRotate(-90.0f);
                    break;
            }

            try {
                Bitmap rotated = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
                // createBitmap can return the same object when the matrix changes nothing, so the
                // source is recycled only when a new bitmap was made. Callers must not use src
                // after a rotation.
                if (rotated != src) {
                    src.recycle();
                }
                return rotated;
            } catch (OutOfMemoryError oom) {
                oom.printStackTrace();
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
