/*
 * Carries a nullable bitmap together with the path string kept for it.
 */
package app.editor2

import android.graphics.Bitmap

data class ImagePosterResultData(
    val bitmap : Bitmap?,
    val bitmapSavedPath : String
)
