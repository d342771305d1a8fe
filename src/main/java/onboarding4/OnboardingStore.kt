/*
 * Keeps one persistent flag for whether onboarding has finished, stored in the private
 * "subscription" preferences file. The flag reads false until setOnboarded runs.
 */
package onboarding4

import android.content.Context

class OnboardingStore(context: Context) {
    private val prefs = context.getSharedPreferences("subscription", Context.MODE_PRIVATE)

    val isOnboarded
        get() = prefs.getBoolean(KEY_IS_ONBOARDED, false)

    fun setOnboarded() {
        // apply writes to disk in the background, but the in-memory value changes at once, so
        // isOnboarded sees it immediately.
        prefs.edit().putBoolean(KEY_IS_ONBOARDED, true).apply()
    }

    companion object {
        private const val KEY_IS_ONBOARDED = "KEY_IS_ONBOARDED"
    }
}
