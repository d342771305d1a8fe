/*
 * Bundles a mask edit request with optional source and segmented bitmaps.
 */
package app.editor2

import android.graphics.Bitmap
import net.branera.maskeditlib.ui.MaskEditFragmentRequestData

data class MaskEditData (
    val maskEditFragmentRequestData: MaskEditFragmentRequestData,
    val sourceBitmap : Bitmap?,
    val segmentedBitmap : Bitmap?)
