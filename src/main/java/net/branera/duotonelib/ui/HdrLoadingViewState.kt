package net.branera.duotonelib.ui

import app.mask.MaskResult

/**
 * View state of the HDR filter loading
 */
internal data class HdrLoadingViewState(
    val hdrResult: MaskResult?
) {
    /**
     * A method that checks if the HDR result is still loading
     */
    fun isLoading(): Boolean {
        // Any result other than Success counts as still loading, and so does null.
        return hdrResult == null || hdrResult !is MaskResult.Success
    }

    companion object {
        /**
         * Starts with no result, so isLoading is true at first.
         */
        fun createEmpty(): HdrLoadingViewState {
            return HdrLoadingViewState(null)
        }
    }
}
