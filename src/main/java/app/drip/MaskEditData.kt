/*
 * Bundles a mask-edit request with its source and segmented bitmaps, either of which may be null.
 */
package app.drip

import android.graphics.Bitmap
import net.branera.maskeditlib.ui.MaskEditFragmentRequestData

data class MaskEditData(
        val maskEditFragmentRequestData: MaskEditFragmentRequestData,
        val sourceBitmap: Bitmap?,
        val segmentedBitmap: Bitmap?
)
