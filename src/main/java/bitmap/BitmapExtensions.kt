package bitmap

import android.graphics.Bitmap

/**
 * Runs [block] with this bitmap unless it is null or already recycled, since drawing a recycled
 * bitmap throws.
 */
inline fun Bitmap?.useIfNotRecycled(block: (Bitmap) -> Unit) {
    if (this != null && !isRecycled) {
        block(this)
    }
}
