/*
 * Models the state of segmenting one shape: the shape paired with a SegmentationResult. Each state
 * exposes progress on a 0 to 100 scale plus in-progress, done and failed flags. ResultState reads
 * these from the result alone. CompletedState fixes them at finished. MultiResponseState also
 * takes a file download response into account.
 */
package segmentation2

import net.branera.segmentationuilib.views.spiral.japper.Shape
import app.segmentation3.SegmentationResult
import app.storage.FileBoxMultiResponse

sealed class SegmentationState(val shape: Shape, val segmentationResult: SegmentationResult) {
    abstract val progress: Float
    abstract val isInProgress: Boolean
    abstract val isDone: Boolean
    abstract val isFailed: Boolean

    class ResultState(shape: Shape, segmentationResult: SegmentationResult) :
        SegmentationState(shape, segmentationResult) {
        override val isInProgress: Boolean
            get() = segmentationResult is SegmentationResult.Progress
        /**
         * A Progress value is passed through unchanged, Success counts as 100 and Error counts as
         * 0.
         */
        override val progress: Float
            get() = when (segmentationResult) {
                is SegmentationResult.Progress -> segmentationResult.value.toFloat()
                is SegmentationResult.Success -> 100f
                is SegmentationResult.Error -> 0f
            }
        override val isDone: Boolean
            get() = segmentationResult is SegmentationResult.Success
        override val isFailed: Boolean
            get() = segmentationResult is SegmentationResult.Error
    }

    /**
     * Its flags are constants and do not look at segmentationResult.
     */
    class CompletedState(shape: Shape, segmentationResult: SegmentationResult) :
        SegmentationState(shape, segmentationResult) {
        override val progress: Float = 100f
        override val isInProgress: Boolean = false
        override val isDone: Boolean = true
        override val isFailed: Boolean = false
    }

    class MultiResponseState(
        shape: Shape,
        segmentationResult: SegmentationResult,
        val fileBoxMultiResponse: FileBoxMultiResponse
    ) : SegmentationState(shape, segmentationResult) {
        /**
         * The state counts as in progress while either the segmentation or the download still
         * reports progress.
         */
        override val isInProgress: Boolean
            get() = segmentationResult is SegmentationResult.Progress || fileBoxMultiResponse is FileBoxMultiResponse.ProgressResponse
        /**
         * The progress is the mean of the two halves: segmentation progress 60 and download
         * fraction 0.5 give (60 + 50) / 2 = 55.
         */
        override val progress: Float
            get() = run {
                val progress = when (segmentationResult) {
                    is SegmentationResult.Progress -> segmentationResult.value.toFloat()
                    is SegmentationResult.Success -> 100f
                    is SegmentationResult.Error -> 0f
                }
                // Download progress is a fraction, scaled to 0 to 100 and truncated by toInt, so
                // 0.456 becomes 45f.
                val download = when (fileBoxMultiResponse) {
                    is FileBoxMultiResponse.ProgressResponse -> (fileBoxMultiResponse.progress * 100f).toInt()
                        .toFloat()

                    is FileBoxMultiResponse.ProcessingResponse -> 100f
                    is FileBoxMultiResponse.FailedResponse -> 0f
                }
                (progress + download) / 2
            }
        /**
         * Done requires both halves to be finished: a Success result and a ProcessingResponse.
         */
        override val isDone: Boolean
            get() = segmentationResult is SegmentationResult.Success && fileBoxMultiResponse is FileBoxMultiResponse.ProcessingResponse
        /**
         * A failure on either side marks the whole state as failed.
         */
        override val isFailed: Boolean
            get() = segmentationResult is SegmentationResult.Error || fileBoxMultiResponse is FileBoxMultiResponse.FailedResponse

    }
}
