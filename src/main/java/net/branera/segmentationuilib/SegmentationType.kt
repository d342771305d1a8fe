package net.branera.segmentationuilib

/**
 * The tabs of the segmentation editor. Saved state stores the constant name.
 */
enum class SegmentationType {
    SPIRAL,
    BACKGROUND,
    MOTION,
    BLUR,
    OUTLINE
}
