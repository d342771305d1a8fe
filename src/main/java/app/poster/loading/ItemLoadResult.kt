/*
 * Describes the combined state of loading one poster item from segmentation, GPU image loading
 * and, for FileBoxItemLoadResult, the file download. The two subclasses differ only in whether
 * download state is present. The derived properties switch on the subclass and compute overall
 * progress and the completion, failure and loading flags from the component results.
 */
package app.poster.loading

import app.filter.gpu.LoadResult
import app.segmentation4.SegmentationResult
import app.storage.FileBoxMultiResponse
import net.branera.imageposterlib.japper.BaseItem

sealed class ItemLoadResult(
    val item: BaseItem,
    val segmentationResult: SegmentationResult,
    val gpuImageLoadResult: LoadResult
) {

    val progress: Float
        get() {
            // Segmentation counts as its own value on Progress, 100 on Success and 0 on Failure;
            // the GPU part below is mapped the same way.
            return when (segmentationResult) {
                is SegmentationResult.Progress -> segmentationResult.getProgress().toFloat()
                is SegmentationResult.Success -> 100F
                is SegmentationResult.Failure -> 0F
            }.let { segmentationProgress ->
                when (this) {
                    is FileBoxItemLoadResult -> {
                        // Download progress is scaled by 100 and truncated, so 0.257 becomes 25.
                        // With segmentation at 40, that 25 and GPU LoadRunning at 30, the result
                        // is (40 + 25 + 30) / 3 ≈ 31.67.
                        when (this.fileBoxMultiResponse) {
                            is FileBoxMultiResponse.ProgressResponse -> this.fileBoxMultiResponse.progress.times(
                                100F
                            ).toInt().toFloat()
                            is FileBoxMultiResponse.ProcessingResponse -> 100F
                            is FileBoxMultiResponse.FailedResponse -> 0F
                        }.let { fileBoxProgress ->
                            when (gpuImageLoadResult) {
                                is LoadResult.LoadRunning -> gpuImageLoadResult.progress.toFloat()
                                is LoadResult.LoadSuccess -> 100F
                                is LoadResult.LoadError -> 0F
                            }.let { loadProgress ->
                                (segmentationProgress + fileBoxProgress + loadProgress) / 3
                            }
                        }
                    }
                    else -> {
                        // Without download state the average is taken over two parts: segmentation
                        // Success (100) and GPU progress 20 give 60.
                        when (gpuImageLoadResult) {
                            is LoadResult.LoadRunning -> gpuImageLoadResult.progress.toFloat()
                            is LoadResult.LoadSuccess -> 100F
                            is LoadResult.LoadError -> 0F
                        }.let { loadProgress ->
                            (segmentationProgress + loadProgress) / 2
                        }
                    }
                }
            }
        }

    val isComplete: Boolean
        get() = when (this) {
            is FileBoxItemLoadResult -> {
                // The item is complete only when every part has reached its success state; a
                // finished download is the ProcessingResponse case.
                this.segmentationResult is SegmentationResult.Success &&
                        this.fileBoxMultiResponse is FileBoxMultiResponse.ProcessingResponse &&
                        this.gpuImageLoadResult is LoadResult.LoadSuccess
            }
            is SimpleItemLoadResult -> {
                this.segmentationResult is SegmentationResult.Success &&
                        this.gpuImageLoadResult is LoadResult.LoadSuccess
            }
        }

    val isFailed: Boolean
        get() = when (this) {
            is FileBoxItemLoadResult -> {
                // Any single failing part marks the whole item as failed, even while other parts
                // are still running.
                this.segmentationResult is SegmentationResult.Failure ||
                        this.fileBoxMultiResponse is FileBoxMultiResponse.FailedResponse ||
                        this.gpuImageLoadResult is LoadResult.LoadError
            }
            is SimpleItemLoadResult -> {
                this.segmentationResult is SegmentationResult.Failure ||
                        this.gpuImageLoadResult is LoadResult.LoadError
            }
        }

    val isLoading: Boolean
        get() = when (this) {
            is FileBoxItemLoadResult -> {
                // The flags are not exclusive: a failed segmentation while the GPU load is still
                // running makes both isFailed and isLoading true.
                this.segmentationResult is SegmentationResult.Progress ||
                        this.fileBoxMultiResponse is FileBoxMultiResponse.ProgressResponse ||
                        this.gpuImageLoadResult is LoadResult.LoadRunning
            }
            is SimpleItemLoadResult -> {
                this.segmentationResult is SegmentationResult.Progress ||
                        this.gpuImageLoadResult is LoadResult.LoadRunning
            }
        }

    /**
     * Adds the download response, which feeds the third term in progress and the extra checks in
     * each flag.
     */
    class FileBoxItemLoadResult(
        item: BaseItem,
        segmentationResult: SegmentationResult,
        gpuImageLoadResult: LoadResult,
        val fileBoxMultiResponse: FileBoxMultiResponse
    ) : ItemLoadResult(item, segmentationResult, gpuImageLoadResult)

    /**
     * Used when only segmentation and GPU loading apply, as for previews.
     */
    class SimpleItemLoadResult(
        item: BaseItem,
        segmentationResult: SegmentationResult,
        gpuImageLoadResult: LoadResult
    ) : ItemLoadResult(item, segmentationResult, gpuImageLoadResult)
}
