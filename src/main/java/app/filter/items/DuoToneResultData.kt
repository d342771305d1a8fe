/*
 * Pairs a result bitmap, which may be null, with the path string it was saved to.
 */
package app.filter.items

import android.graphics.Bitmap

data class DuoToneResultData(
    val bitmap: Bitmap?,
    val bitmapSavedPath: String
)
