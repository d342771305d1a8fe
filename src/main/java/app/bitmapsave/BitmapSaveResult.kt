/*
 * Pairs a bitmap with the file path it was saved to.
 */
package app.bitmapsave

import android.graphics.Bitmap

data class BitmapSaveResult(
        val bitmap: Bitmap?,
        val savedPath: String?
) {
    companion object
}
