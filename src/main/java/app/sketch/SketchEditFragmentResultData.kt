/*
 * Pairs a nullable bitmap with a nullable saved-path string, compared by value.
 */
package app.sketch

import android.graphics.Bitmap

data class SketchEditFragmentResultData(val bitmap: Bitmap?, val bitmapSavedPath: String?)
