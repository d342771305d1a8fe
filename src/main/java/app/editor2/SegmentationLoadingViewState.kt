/*
 * Wraps an optional segmentation result and reports loading until that result is a Success.
 */
package app.editor2

import app.segmentation4.SegmentationResult

data class SegmentationLoadingViewState(val segmentationResult: SegmentationResult?) {
    companion object {
        fun empty() = SegmentationLoadingViewState(segmentationResult = null)
    }

    /**
     * A null result, or any result other than Success, counts as loading.
     */
    fun isLoading() = segmentationResult == null || segmentationResult !is SegmentationResult.Success
}
