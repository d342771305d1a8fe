package net.branera.imagedriplib

/**
 * The tabs of the drip editor. Saved state stores the constant name.
 */
enum class DripSegmentationType {
    DRIP_OVERLAY,
    DRIP_BACKGROUND,
    DRIP_COLOR,
    STICKER
}
