/*
 * Runs the block only on a non-null bitmap not yet recycled.
 */
package app.bitmap2

import android.graphics.Bitmap

object BitmapUtils {
    inline fun withBitmap(bitmap: Bitmap?, block: (Bitmap) -> Unit) {
        if (bitmap != null && !bitmap.isRecycled) {
            block(bitmap)
        }
    }
}
