package app.bitmap2

import android.graphics.Bitmap

/**
 * Runs block only on a bitmap that is non-null and not recycled; otherwise it does nothing.
 */
inline fun Bitmap?.withBitmap(block: Bitmap.() -> Unit) {
    if (this != null && !this.isRecycled) {
        block()
    }
}
