/*
 * Holds the same crop result as CroppedBitmapData, without a cache path, and all fields are
 * read-only.
 */
package crop

import android.graphics.Bitmap
import android.graphics.RectF
import net.branera.croppylib.data.ModifyState

data class CroppedData(
    val croppedBitmap: Bitmap?,
    val modifyState: ModifyState,
    val croppedRect: RectF
)
