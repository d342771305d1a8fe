package net.branera.segmentationuilib

/**
 * Whether a fading view is shown (faded in) or hidden (faded out).
 */
enum class ViewFadeState {
    FADED_IN,
    FADED_OUT
}
