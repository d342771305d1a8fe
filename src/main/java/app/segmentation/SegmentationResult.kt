/*
 * Events a segmentation run sends to observers: Progress values with the tick count, then one
 * Success or Failure.
 */
package app.segmentation

import android.graphics.Bitmap

sealed class SegmentationResult {
    class Failure(val throwable: Throwable) : SegmentationResult()
    class Progress(val percent: Int) : SegmentationResult()
    class Success(val original: Bitmap, val maskBitmap: Bitmap, val maskFilePath: String) : SegmentationResult()
}
