package net.branera.imagefitlib.backgroundview

/**
 * What a double tap on the background view does next: from FIT it fills the frame (ZOOMED), from
 * ZOOMED or after the user moved the photo (IDLE) it fits the photo again.
 */
enum class DoubleTapStatus {
    IDLE,
    FIT,
    ZOOMED
}
