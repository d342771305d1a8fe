/*
 * Bundles the mask-edit request with the optional source bitmap and its segmented bitmap.
 */
package app.filter.items

import android.graphics.Bitmap
import net.branera.maskeditlib.ui.MaskEditFragmentRequestData

data class MaskEditData(
    val maskEditFragmentRequestData: MaskEditFragmentRequestData,
    val sourceBitmap: Bitmap?,
    val segmentedBitmap: Bitmap?
)
