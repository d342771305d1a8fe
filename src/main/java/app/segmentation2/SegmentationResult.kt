/*
 * Outcomes that runSegmentation emits: a failure with its cause, a success with the mask, its
 * bounds and the cached file path, or an integer progress tick.
 */
package app.segmentation2

import android.graphics.Bitmap
import android.graphics.RectF

sealed class SegmentationResult {
    class SegmentationFailure(val throwable: Throwable) : SegmentationResult()
    class SegmentationSuccess(
        val bitmap: Bitmap?,
        val segmentedRectF: RectF,
        val maskFilePath: String
    ) : SegmentationResult()

    class SegmentationProgress(val progress: Int) : SegmentationResult()
}
