/*
 * Bundles a mask-edit request with an optional source bitmap and an optional segmented bitmap, and
 * exposes each one through a getter because the properties are private.
 */
package portrait

import android.graphics.Bitmap
import net.branera.maskeditlib.ui.MaskEditFragmentRequestData

data class MaskEditData(
        private val maskEditFragmentRequestData: MaskEditFragmentRequestData,
        private val sourceBitmap: Bitmap?,
        private val segmentedBitmap: Bitmap?
) {

    fun getMaskEditFragmentRequestData(): MaskEditFragmentRequestData {
        return maskEditFragmentRequestData
    }

    fun getSegmentedBitmap(): Bitmap? {
        return segmentedBitmap
    }

    fun getSourceBitmap(): Bitmap? {
        return sourceBitmap
    }

}
