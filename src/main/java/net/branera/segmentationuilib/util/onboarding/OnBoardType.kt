package net.branera.segmentationuilib.util.onboarding

/**
 * The segmentation editor's gesture hints.
 */
enum class OnBoardType {
    MOTION,
    BACKGROUND
}
