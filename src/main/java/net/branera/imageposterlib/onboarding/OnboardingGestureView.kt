package net.branera.imageposterlib.onboarding

import android.content.Context
import android.util.AttributeSet
import app.draw.FingerDoubleAnimation
import ui.onboarding.OverlayHintView

/**
 * Shows the poster editor's gesture hint once per [OnBoardType]: two fingers spread apart and come back together
 * over the poster ([FingerDoubleAnimation]), telling the user the person can be moved, pinched and rotated. A hint
 * that was shown once is recorded in the preferences and never shown again; any touch on the hint dismisses it.
 */
class OnboardingGestureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : OverlayHintView(context, attrs, defStyleAttr) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Shows the hint for [type] unless it was shown before; it is marked as shown right away.
     */
    fun showBoard(type: OnBoardType) {
        val key = KEY_PREFIX + type.name
        if (preferences.getBoolean(key, false)) return
        preferences.edit().putBoolean(key, true).apply()
        showHint(FingerDoubleAnimation(context) { invalidate() })
    }

    fun dismiss() = dismissHint()

    companion object {
        private const val PREFERENCES_NAME = "image_poster_onboarding"
        private const val KEY_PREFIX = "KEY_ONBOARDED_"
    }
}
