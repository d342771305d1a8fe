/*
 * Turns an optional segmentation result into view state. loadingVisibility shows the loader only
 * while the result is a SegmentationProgress.
 */
package net.branera.portraitlib

import android.view.View
import app.segmentation2.SegmentationResult

data class SegmentationLoadingViewState(
    private val segmentationResult: SegmentationResult?,
    val segmentationType: PortraitSegmentationType?,
) {
    val loadingVisibility: Int
        get() = when (segmentationResult) {
            is SegmentationResult.SegmentationProgress -> View.VISIBLE
            else -> View.GONE
        }

    companion object {
        /**
         * With no result, loadingVisibility is GONE and the type is null.
         */
        fun empty(): SegmentationLoadingViewState {
            return SegmentationLoadingViewState(
                segmentationResult = null,
                segmentationType = null
            )
        }
    }
}
