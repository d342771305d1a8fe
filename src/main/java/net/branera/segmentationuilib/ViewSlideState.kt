package net.branera.segmentationuilib

/**
 * Whether a sliding panel is shown (slid in) or hidden (slid out).
 */
enum class ViewSlideState {
    SLIDED_IN,
    SLIDED_OUT
}
