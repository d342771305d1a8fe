/*
 * The states a mask pipeline emits: success with bitmaps and a mask file path, failure, or idle.
 */
package app.mask

import android.graphics.Bitmap

sealed class MaskResult {
    class Success(val original: Bitmap?, val mask: Bitmap?, var editedBitmap: Bitmap?, val maskFilePath: String) : MaskResult()
    class Error(val throwable: Throwable) : MaskResult()
    object Idle : MaskResult()
}
