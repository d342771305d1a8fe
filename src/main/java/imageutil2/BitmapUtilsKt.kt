/*
 * Runs a block on a bitmap only when the bitmap is non-null and not recycled.
 */
package imageutil2

import android.graphics.Bitmap

fun Bitmap?.withBitmap(block: (Bitmap) -> Unit) {
    if(this != null && !this.isRecycled) {
        block(this)
    }
}
