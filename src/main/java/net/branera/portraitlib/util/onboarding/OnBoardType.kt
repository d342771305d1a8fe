package net.branera.portraitlib.util.onboarding

/**
 * The portrait editor's gesture hints, each shown until marked onboarded.
 */
enum class OnBoardType {
    PORTRAIT_OVERLAY,
    PORTRAIT_BACKGROUND
}
