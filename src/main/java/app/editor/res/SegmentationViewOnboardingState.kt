/*
 * Holds a mutable motion-onboarding flag, false by default.
 */
package app.editor.res

data class SegmentationViewOnboardingState(
    var isMotionOnBoarded: Boolean = false
)
