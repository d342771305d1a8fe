/*
 * Pairs a result bitmap, which may be null, with the chosen mirror's id.
 */
package mirror

import android.graphics.Bitmap

data class MirrorResultData(
        val bitmap: Bitmap?,
        val selectedMirrorId: Int
)
