/*
 * Pairs a crop result, which is a nullable bitmap, its ModifyState and the crop rectangle, with
 * savedCachePath, the only field that can be reassigned.
 */
package app.crop

import android.graphics.Bitmap
import android.graphics.RectF
import net.branera.croppylib.data.ModifyState

data class CroppedBitmapData(val croppedBitmap: Bitmap?,
                             val modifyState: ModifyState,
                             val croppedRect: RectF,
                             var savedCachePath: String)
