package app.image2

import android.graphics.Bitmap

/**
 * Runs the block only for a non-null bitmap that is not yet recycled.
 */
inline fun Bitmap?.ifNotRecycled(block: (bitmap: Bitmap) -> Unit) {
    this?.also { bitmap ->
        if (!bitmap.isRecycled) {
            block(bitmap)
        }
    }
}
