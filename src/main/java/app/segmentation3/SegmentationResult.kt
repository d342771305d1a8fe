package app.segmentation3

import android.graphics.Bitmap

/**
 * Models a segmentation outcome: a progress tick, a finished mask bitmap, or the error.
 */
sealed class SegmentationResult {
    class Success(val bitmap: Bitmap?) : SegmentationResult()

    class Error(val throwable: Throwable) : SegmentationResult()

    class Progress(val value: Int) : SegmentationResult()
}
