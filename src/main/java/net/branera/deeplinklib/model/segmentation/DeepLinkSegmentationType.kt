package net.branera.deeplinklib.model.segmentation

/**
 * The segmentation tab a deep link opens, chosen by the link's tab parameter (tabName).
 */
enum class DeepLinkSegmentationType(val tabName: String) {
    SPIRAL("spiral"),
    BACKGROUND("background"),
    MOTION("motion")
}
