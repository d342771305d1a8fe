/*
 * Models the three kinds of result that segmentation emits. Progress carries a tick count, Success
 * carries the mask, the border bounding rectangle and the saved mask path, and Failure wraps an
 * error.
 */
package app.segmentation4

import android.graphics.Bitmap
import android.graphics.RectF

sealed class SegmentationResult {
    class Progress(private val progress: Int) : SegmentationResult() {
        fun getProgress(): Int = progress
    }
    class Success(
        private val maskBitmap: Bitmap?,
        private var segmentedBitmap: Bitmap?,
        private val originalBitmap: Bitmap?,
        private val segmentedBitmapRect: RectF,
        private val maskFilePath: String,
    ) : SegmentationResult() {
        fun getSegmentedBitmap(): Bitmap? = segmentedBitmap
        fun getMaskFilePath(): String = maskFilePath
        fun getMaskBitmap(): Bitmap? = maskBitmap
        fun getSegmentedRect(): RectF = segmentedBitmapRect
        /**
         * segmentedBitmap is Success's only mutable field; the processor always creates it as
         * null, so a holder can attach one later.
         */
        fun setSegmentedBitmap(bitmap: Bitmap?) {
            segmentedBitmap = bitmap
        }
    }
    class Failure(
        private val throwable: Throwable
    ) : SegmentationResult()
}
