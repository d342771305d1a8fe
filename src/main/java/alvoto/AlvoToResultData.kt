package alvoto

import android.graphics.Bitmap

/**
 * bitmap may be null, so consumers must handle a missing image.
 */
data class AlvoToResultData(
        val bitmap: Bitmap?,
        val selectedMirrorId: Int
)
