/*
 * Carries a result bitmap and its saved path, but only the bitmap has a getter.
 */
package portrait

import android.graphics.Bitmap

data class PortraitFragmentResultData(

        private val bitmap: Bitmap?,
        private val bitmapSavedPath: String?
) {

    fun getBitmap(): Bitmap? = bitmap
}
