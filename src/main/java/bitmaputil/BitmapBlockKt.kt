/*
 * Runs the block only for a bitmap that is non-null and not yet recycled.
 */
package bitmaputil

import android.graphics.Bitmap

fun whenNotRecycled(bitmap: Bitmap?, block: (Bitmap) -> Unit) {
    if (bitmap != null && !bitmap.isRecycled) {
        block(bitmap)
    }
}
