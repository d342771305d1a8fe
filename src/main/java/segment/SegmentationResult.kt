/*
 * Models what a segmentation job emits: a progress tick, an error with its cause, or a success
 * with bitmaps, mask bounds and path.
 */
package segment

import android.graphics.Bitmap
import android.graphics.RectF

sealed class SegmentationResult {

    class Success(
        val sourceBitmap: Bitmap?,
        var maskBitmap: Bitmap?,
        val resultBitmap: Bitmap?,
        val segmentedBitmapRect: RectF,
        val maskFilePath: String
    ) : SegmentationResult()

    class Error(val throwable: Throwable) : SegmentationResult()

    class Progress(val progress: Int) : SegmentationResult()
}
