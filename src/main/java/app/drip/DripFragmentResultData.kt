/*
 * Carries a drip screen's result: a bitmap, its saved path, either or neither.
 */
package app.drip

import android.graphics.Bitmap

data class DripFragmentResultData(
    val bitmap: Bitmap?,
    val bitmapSavedPath: String?
)
