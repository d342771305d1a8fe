package net.branera.portraitlib

/**
 * The tabs of the portrait editor. Saved state stores the constant name.
 */
enum class PortraitSegmentationType {
    PORTRAIT_OVERLAY,
    PORTRAIT_COLOR
}
