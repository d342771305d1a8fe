package net.branera.segmentationuilib

/**
 * Whether a finger is on the segmentation view; the controller fades out while it is.
 */
enum class SegmentationViewTouchingState {
    TOUCH,
    IDLE
}
