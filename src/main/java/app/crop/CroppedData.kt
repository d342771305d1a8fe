/*
 * Holds a crop result without a cache path; the bitmap defaults to null, so only the state and
 * rectangle are required.
 */
package app.crop

import android.graphics.Bitmap
import android.graphics.RectF
import net.branera.croppylib.data.ModifyState

data class CroppedData(val croppedBitmap: Bitmap? = null,
                       val modifyState: ModifyState,
                       val croppedRect: RectF)
