/*
 * Models the loading state of one background item as one of three variants. Each variant pairs the
 * item with a segmentation result and derives a progress value plus ready, failed and in-progress
 * flags from it. CombinedState also folds in a file download response, SegmentedState looks only
 * at segmentation, and IdleState reports finished whatever it holds. The loaders in this package
 * map stream emissions into these states.
 */
package app.background4

import segment.SegmentationResult
import app.storage.FileBoxMultiResponse
import net.branera.imagedriplib.view.background.japper.BackgroundItem

sealed class BackgroundState(val backgroundItem: BackgroundItem,
                             val segmentationResult: SegmentationResult) {

    /**
     * Progress is on a 0 to 100 scale: every variant maps a finished step to 100 and a failed one
     * to 0.
     */
    abstract val progress: Float
    abstract val isReady: Boolean
    abstract val isFailed: Boolean
    abstract val isInProgress: Boolean

    class CombinedState(backgroundItem: BackgroundItem,
                        segmentationResult: SegmentationResult,
                        val fileBoxMultiResponse: FileBoxMultiResponse): BackgroundState(backgroundItem, segmentationResult) {

        // Average of the segmentation and the download progress
        override val progress: Float
            get() {
                // The when has no else branch, so a new SegmentationResult subtype forces a branch
                // here; Progress values are used as given, on the same scale where Success counts
                // as 100.
                val segmentationProgress = when(segmentationResult) {
                    is SegmentationResult.Success -> 100f
                    is SegmentationResult.Progress -> segmentationResult.progress.toFloat()

                    is SegmentationResult.Error -> 0f
                }
                // The download fraction is scaled by 100 and truncated, so 0.555 becomes 55, and
                // with segmentation at 40 the average is (40 + 55) / 2 = 47.5.
                val responseProgress = when(fileBoxMultiResponse) {
                    is FileBoxMultiResponse.ProcessingResponse -> 100f
                    is FileBoxMultiResponse.ProgressResponse -> (fileBoxMultiResponse.progress * 100f).toInt().toFloat()
                    is FileBoxMultiResponse.FailedResponse -> 0f
                }

                return (segmentationProgress + responseProgress) / 2
            }

        override val isReady: Boolean
            get() {
                val segmentationReady = segmentationResult is SegmentationResult.Success
                val responseReady = fileBoxMultiResponse is FileBoxMultiResponse.ProcessingResponse

                return segmentationReady && responseReady
            }

        /**
         * Ready needs both parts done, while failure needs only one, so a state can be failed and
         * in progress at once, for example a segmentation Error while the download is still a
         * ProgressResponse.
         */
        override val isFailed: Boolean
            get() {
                val segmentationFailed = segmentationResult is SegmentationResult.Error
                val responseFailed = fileBoxMultiResponse is FileBoxMultiResponse.FailedResponse

                return segmentationFailed || responseFailed
            }

        override val isInProgress: Boolean
            get() {
                val segmentationInProgress = segmentationResult is SegmentationResult.Progress
                val responseInProgress = fileBoxMultiResponse is FileBoxMultiResponse.ProgressResponse

                return segmentationInProgress || responseInProgress
            }
    }

    class SegmentedState(backgroundItem: BackgroundItem,
                         segmentationResult: SegmentationResult): BackgroundState(backgroundItem, segmentationResult) {

        override val progress: Float
            get() {
                return when(segmentationResult) {
                    is SegmentationResult.Success -> 100f
                    is SegmentationResult.Progress -> segmentationResult.progress.toFloat()

                    is SegmentationResult.Error -> 0f
                }
            }

        override val isReady: Boolean
            get() = segmentationResult is SegmentationResult.Success

        override val isFailed: Boolean
            get() = segmentationResult is SegmentationResult.Error

        override val isInProgress: Boolean
            get() = segmentationResult is SegmentationResult.Progress
    }

    /**
     * Reports finished whatever the segmentation result holds, so it never shows partial progress
     * or failure.
     */
    class IdleState(backgroundItem: BackgroundItem,
                    segmentationResult: SegmentationResult): BackgroundState(backgroundItem, segmentationResult) {

        override val progress: Float
            get() = 100f

        override val isReady: Boolean
            get() = true

        override val isFailed: Boolean
            get() = false

        override val isInProgress: Boolean
            get() = false
    }
}
