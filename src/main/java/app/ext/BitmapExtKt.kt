/*
 * Runs the block on the bitmap only when it is non-null and not yet recycled.
 */
package app.ext

import android.graphics.Bitmap

inline fun Bitmap?.ifNotRecycled(block: Bitmap.() -> Unit) {
    if (this?.isRecycled == false) {
        block()
    }
}
