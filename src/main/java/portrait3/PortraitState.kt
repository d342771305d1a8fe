/*
 * Models a portrait's processing status as a sealed hierarchy that pairs a portrait item with a
 * segmentation result. Each subclass derives a progress value, where 100 means done, and three
 * flags: completed, failed and in progress. SegmentationState derives these from segmentation
 * alone, PortraitLoadingState from segmentation plus a file box response, and CompletedState uses
 * fixed values. The when expressions over both result types are exhaustive with no else branch, so
 * adding a subtype to either type stops this code compiling until it is handled.
 */
package portrait3

import net.branera.portraitlib.view.portrait.japper.PortraitItem
import app.segmentation2.SegmentationResult
import app.segmentation2.SegmentationResult.SegmentationFailure
import app.segmentation2.SegmentationResult.SegmentationProgress
import app.segmentation2.SegmentationResult.SegmentationSuccess
import app.storage.FileBoxMultiResponse
import app.storage.FileBoxMultiResponse.FailedResponse
import app.storage.FileBoxMultiResponse.ProcessingResponse
import app.storage.FileBoxMultiResponse.ProgressResponse

sealed class PortraitState(
    val portraitItem: PortraitItem,
    val segmentationResult: SegmentationResult
) {
    abstract fun getProgress():Float

    abstract val isCompleted: Boolean

    abstract val isFailed: Boolean

    abstract val isInProgress: Boolean

    /**
     * When the portrait is performing the segmentation processes
     */
    class SegmentationState constructor(portraitItem: PortraitItem, segmentationResult: SegmentationResult):
        PortraitState(portraitItem, segmentationResult) {
        override fun getProgress():Float{
            return when(segmentationResult){
                is SegmentationSuccess -> 100f
                is SegmentationProgress ->  segmentationResult.progress.toFloat()
                is SegmentationFailure -> 0f
            }
        }

        /**
         * Exactly one of the three flags is true, the one that matches the subtype of the result.
         */
        override val isCompleted: Boolean
            get() = segmentationResult is SegmentationSuccess

        override val isFailed: Boolean
            get() = segmentationResult is SegmentationFailure

        override val isInProgress: Boolean
            get() = segmentationResult is SegmentationProgress
    }

    /**
     * Combines the segmentation result with the file box response
     */
    class PortraitLoadingState constructor(portraitItem: PortraitItem, segmentationResult: SegmentationResult, val fileBoxMultiResponse: FileBoxMultiResponse):
        PortraitState(portraitItem, segmentationResult) {

        /**
         * Completion needs both halves, and the file side counts as done only when it is a
         * ProcessingResponse.
         */
        override val isCompleted: Boolean
            get() = segmentationResult is SegmentationSuccess && fileBoxMultiResponse is ProcessingResponse

        /**
         * Failure on either side fails the whole state, so isFailed and isInProgress can both be
         * true, for example a segmentation failure alongside a file ProgressResponse.
         */
        override val isFailed: Boolean
            get() = segmentationResult is SegmentationFailure || fileBoxMultiResponse is FailedResponse

        override val isInProgress: Boolean
            get() = segmentationResult is SegmentationProgress || fileBoxMultiResponse is ProgressResponse

        override fun getProgress():Float{
            val segProg = when(segmentationResult){
                is SegmentationSuccess -> 100f
                is SegmentationProgress ->  segmentationResult.progress.toFloat()
                is SegmentationFailure -> 0f
            }
            val fileProg = when(fileBoxMultiResponse){
                is ProgressResponse -> (fileBoxMultiResponse.progress * 100f).toInt().toFloat()
                is ProcessingResponse -> 100f
                is FailedResponse -> 0f
            }

            // The two halves are weighted equally: segmentation 100 and file 45 give 72.5.
            return (segProg  + fileProg) / 2
        }
    }

    /**
     * A state that always reports completion
     */
    class CompletedState constructor(portraitItem: PortraitItem, segmentationResult: SegmentationResult):
        PortraitState(portraitItem, segmentationResult) {
        override fun getProgress():Float{
            return 100f
        }

        override val isCompleted: Boolean
            get() = true

        override val isFailed: Boolean
            get() = false

        override val isInProgress: Boolean
            get() = false
    }
}
