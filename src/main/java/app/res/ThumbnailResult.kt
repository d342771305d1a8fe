/*
 * Holds the outcome of a thumbnail decode; the bitmap is null when decoding failed or the type was
 * unsupported.
 */
package app.res

import android.graphics.Bitmap

data class ThumbnailResult(val thumbnailBitmap: Bitmap?) {

    override fun toString(): String {
        return "ThumbnailResult(thumbnailBitmap=$thumbnailBitmap)"
    }

}
