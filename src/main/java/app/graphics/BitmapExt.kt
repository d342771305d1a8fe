/*
 * Runs the block only on a bitmap that is non-null and not recycled.
 */
package app.graphics

import android.graphics.Bitmap

fun ifNotRecycled(bitmap: Bitmap?, block: (Bitmap) -> Unit) {
    bitmap?.let {
        if (!it.isRecycled) {
            block(it)
        }
    }
}
