/*
 * Keeps one onboarding-done flag in a private shared-preferences file; the flag reads false until
 * it is marked. Both type-specific methods ignore their OnBoardType and use the same key, so
 * marking any type marks every type.
 */
package onboarding3

import android.content.Context
import net.branera.imageposterlib.onboarding.OnBoardType

private const val ONBOARDING_IMAGE_POSTER_SHARED_PREFS = "image_poster_onboard"
private const val ONBOARDING_IMAGE_POSTER_KEY = "KEY_IMAGE_POSTER_ONBOARD"

internal class OnboardingPreferences(private val context: Context) {

    /**
     * Mode 0 is Context.MODE_PRIVATE.
     */
    private val prefs = context.getSharedPreferences(ONBOARDING_IMAGE_POSTER_SHARED_PREFS, 0)

    fun isOnboarded():Boolean{
        return prefs.getBoolean(ONBOARDING_IMAGE_POSTER_KEY, false)
    }

    fun isOnboardedFor(onBoardType: OnBoardType): Boolean {
        return isOnboarded()
    }

    fun markOnboardedFor(onBoardType: OnBoardType) {
        markOnboarded()
    }

    private fun markOnboarded() {
        // apply writes to disk in the background, but later reads through prefs see true at once.
        prefs.edit().putBoolean(ONBOARDING_IMAGE_POSTER_KEY, true).apply()
    }
}
