package net.branera.imagedriplib.util.onboarding

/**
 * The drip editor's gesture hints, each shown until marked onboarded.
 */
enum class OnBoardType {
    DRIP_OVERLAY,
    DRIP_BACKGROUND
}
