package net.branera.imageposterlib.onboarding

/**
 * The poster editor's gesture hint.
 */
enum class OnBoardType {
    IMAGE_POSTER
}
