/*
 * Turns the latest segmentation result into loader visibility, showing the loader only while the
 * result is Progress.
 */
package net.branera.imagedriplib

import android.view.View
import segment.SegmentationResult

data class SegmentationLoadingViewState(
    val segmentationResult: SegmentationResult?
) {
    val loadingVisibility: Int
        get() = if (segmentationResult is SegmentationResult.Progress) View.VISIBLE else View.GONE

    companion object {

        /**
         * Starts with no result, so the loader begins hidden.
         */
        fun initial() = SegmentationLoadingViewState(null)
    }
}
