/*
 * Carries a segmentation result's bitmap and saved path, either possibly null.
 */
package app.editor.res

import android.graphics.Bitmap

data class SegmentationFragmentResultData(
    val bitmap: Bitmap?,
    val bitmapSavedPath: String?
)
