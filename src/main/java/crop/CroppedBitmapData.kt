/*
 * Holds a crop result: an optional bitmap, the modify state, the crop rectangle and a cache path,
 * which is the only mutable field.
 */
package crop

import android.graphics.Bitmap
import android.graphics.RectF
import net.branera.croppylib.data.ModifyState

data class CroppedBitmapData(
    val croppedBitmap: Bitmap?,
    val modifyState: ModifyState,
    val croppedRect: RectF,
    var savedCachePath: String
)
