package net.branera.imagedriplib.util.onboarding

import android.content.Context
import android.util.AttributeSet
import app.draw.FingerDoubleAnimation
import app.onboarding.OnboardPrefs
import ui.onboarding.OverlayHintView

/**
 * Shows the drip editor's gesture hint once per [OnBoardType]: two fingers spread apart and come back together
 * over the image ([FingerDoubleAnimation]), telling the user the layer can be moved, pinched and rotated. A hint
 * that was shown once is recorded in [OnboardPrefs] and never shown again; any touch on the hint dismisses it.
 */
class OnboardingGestureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : OverlayHintView(context, attrs, defStyleAttr) {

    private val onboardPrefs = OnboardPrefs(context)

    /**
     * Shows the hint for [type] unless it was shown before; it is marked as shown right away.
     */
    fun show(type: OnBoardType) {
        if (onboardPrefs.isOnboarded(type)) return
        onboardPrefs.markOnboarded(type)
        showHint(FingerDoubleAnimation(context) { invalidate() })
    }

    fun dismiss() = dismissHint()
}
