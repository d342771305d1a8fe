/*
 * Pairs a saved bitmap with the path of the file it was written to.
 */
package imagesaver

import android.graphics.Bitmap

data class BitmapSaveResult(
    val savedBitmap: Bitmap?,
    val savedPath: String?
) {
    companion object {}
}
