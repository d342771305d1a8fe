package net.branera.deeplinklib.model.segmentation

/**
 * The segmentation tool a deep link opens.
 */
enum class DeepLinkSegmentationType {
    SPIRAL
}
