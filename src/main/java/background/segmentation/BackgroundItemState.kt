/*
 * Models the per-item background state as a sealed hierarchy that turns a segmentation result, and
 * in the combined case a file-box download response too, into a progress value on a 0–100 scale
 * plus three status flags. The Completed, Failed and InProgress variants compute everything only
 * from which SegmentationResult subtype they hold, so the class chosen does not by itself fix the
 * flags. CombinedItemState merges both sources: progress is their average, it completes only when
 * both succeed, and it fails or is in progress when either side is. Placeholder subclasses pass no
 * item or result to the base constructor.
 */
package background.segmentation

import app.segmentation3.SegmentationResult
import app.storage.FileBoxMultiResponse
import net.branera.imagedriplib.view.background.japper.BackgroundItem

/**
 * The constructor values are kept privately here, while each subclass exposes its own item through
 * the abstract property overrides below.
 */
sealed class BackgroundItemState(
        private val item: BackgroundItem?,
        private val result: SegmentationResult?
) {

    abstract val backgroundItem: BackgroundItem

    /**
     * Expressed on a 0–100 scale, not 0–1, by every variant shown.
     */
    abstract val progress: Float

    abstract val isCompleted: Boolean

    abstract val isFailed: Boolean

    abstract val isInProgress: Boolean

    class CompletedItemState(
            override val backgroundItem: BackgroundItem,
            val segmentationResult: SegmentationResult
    ) : BackgroundItemState(backgroundItem, segmentationResult) {

        /**
         * A Progress value is passed through unchanged, Success pins it to 100 and Error drops it
         * to 0; for example, Progress with value 40 yields 40f.
         */
        override val progress: Float
            get() = when (segmentationResult) {
                is SegmentationResult.Progress -> segmentationResult.value.toFloat()
                is SegmentationResult.Success -> 100f
                is SegmentationResult.Error -> 0f
            }

        override val isCompleted: Boolean
            get() = segmentationResult is SegmentationResult.Success

        override val isFailed: Boolean
            get() = segmentationResult is SegmentationResult.Error

        override val isInProgress: Boolean
            get() = segmentationResult is SegmentationResult.Progress
    }

    /**
     * Same mapping and flags as CompletedItemState, so its flags follow the held result rather
     * than the class.
     */
    class FailedItemState(
            override val backgroundItem: BackgroundItem,
            val segmentationResult: SegmentationResult
    ) : BackgroundItemState(backgroundItem, segmentationResult) {

        override val progress: Float
            get() = when (segmentationResult) {
                is SegmentationResult.Progress -> segmentationResult.value.toFloat()
                is SegmentationResult.Success -> 100f
                is SegmentationResult.Error -> 0f
            }

        override val isCompleted: Boolean
            get() = segmentationResult is SegmentationResult.Success

        override val isFailed: Boolean
            get() = segmentationResult is SegmentationResult.Error

        override val isInProgress: Boolean
            get() = segmentationResult is SegmentationResult.Progress
    }

    /**
     * Same mapping and flags as the two variants above.
     */
    class InProgressItemState(
            override val backgroundItem: BackgroundItem,
            val segmentationResult: SegmentationResult
    ) : BackgroundItemState(backgroundItem, segmentationResult) {

        override val progress: Float
            get() = when (segmentationResult) {
                is SegmentationResult.Progress -> segmentationResult.value.toFloat()
                is SegmentationResult.Success -> 100f
                is SegmentationResult.Error -> 0f
            }

        override val isCompleted: Boolean
            get() = segmentationResult is SegmentationResult.Success

        override val isFailed: Boolean
            get() = segmentationResult is SegmentationResult.Error

        override val isInProgress: Boolean
            get() = segmentationResult is SegmentationResult.Progress
    }

    class CombinedItemState(
            override val backgroundItem: BackgroundItem,
            val segmentationResult: SegmentationResult,
            val fileBoxMultiResponse: FileBoxMultiResponse
            ) : BackgroundItemState(backgroundItem, segmentationResult) {

        // Average of the segmentation progress and the download progress
        override val progress: Float
            get() {
                // Segmentation progress uses the same 0–100 mapping as the single-source variants.
                val segmentationProgress = when (segmentationResult) {
                    is SegmentationResult.Progress -> segmentationResult.value.toFloat()
                    is SegmentationResult.Success -> 100f
                    is SegmentationResult.Error -> 0f
                }
                // Download progress arrives as a fraction and is truncated to a whole percent; for
                // example, 0.537 becomes 53.7, then 53, then 53f.
                val fileBoxProgress = when (fileBoxMultiResponse) {
                    is FileBoxMultiResponse.ProgressResponse -> (fileBoxMultiResponse.progress * 100f).toInt().toFloat()
                    is FileBoxMultiResponse.ProcessingResponse -> 100f
                    is FileBoxMultiResponse.FailedResponse -> 0f
                }
                // Equal weighting of both sources; for example, segmentation 40 and download 53
                // give (40 + 53) / 2 = 46.5.
                return (segmentationProgress + fileBoxProgress) / 2
            }

        /**
         * True only when segmentation succeeded and the download reached the processing stage.
         */
        override val isCompleted: Boolean
            get() = segmentationResult is SegmentationResult.Success && fileBoxMultiResponse is FileBoxMultiResponse.ProcessingResponse

        /**
         * Either side failing marks the whole item failed, so isFailed and isInProgress can both
         * be true at once, such as an Error paired with a ProgressResponse.
         */
        override val isFailed: Boolean
            get() = segmentationResult is SegmentationResult.Error || fileBoxMultiResponse is FileBoxMultiResponse.FailedResponse

        override val isInProgress: Boolean
            get() = segmentationResult is SegmentationResult.Progress || fileBoxMultiResponse is FileBoxMultiResponse.ProgressResponse
    }

    /**
     * The protected constructor means only subclasses can create placeholders, and they must still
     * supply every abstract member.
     */
    abstract class PlaceholderItemState protected constructor(): BackgroundItemState(
            null,
            null
    )
}
