/*
 * Stores one boolean per onboarding type in the private "portrait" shared preferences, recording
 * whether that onboarding has been finished. The two type-dispatching methods send each
 * OnBoardType to its own getter or setter. Getters default to false when nothing is stored.
 * Setters write true asynchronously through apply().
 */
package onboarding2

import android.content.Context
import android.content.SharedPreferences

import net.branera.portraitlib.util.onboarding.OnBoardType

class OnboardingPrefs(private val context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences("portrait", Context.MODE_PRIVATE)

    fun isOnboarded(onBoardType: OnBoardType) =
        when (onBoardType) {
            OnBoardType.PORTRAIT_OVERLAY -> isOverlayOnboarded()
            OnBoardType.PORTRAIT_BACKGROUND -> isBackgroundOnboarded()
        }

    fun isBackgroundOnboarded() =
        preferences.getBoolean(Keys.KEY_PORTRAIT_BACKGROUND_ONBOARDED, false)

    fun isOverlayOnboarded() =
        preferences.getBoolean(Keys.KEY_PORTRAIT_OVERLAY_ONBOARD, false)

    /**
     * Flags only move one way: nothing in this class sets a stored flag back to false.
     */
    fun markOnboarded(onBoardType: OnBoardType) =
        when (onBoardType) {
            OnBoardType.PORTRAIT_OVERLAY -> setOverlayOnboarded()
            OnBoardType.PORTRAIT_BACKGROUND -> setBackgroundOnboarded()
        }

    fun setBackgroundOnboarded() = preferences
        .edit()
        .putBoolean(Keys.KEY_PORTRAIT_BACKGROUND_ONBOARDED, true)
        .apply()

    fun setOverlayOnboarded() = preferences
        .edit()
        .putBoolean(Keys.KEY_PORTRAIT_OVERLAY_ONBOARD, true)
        .apply()

    companion object {

        // The key strings are the stored preference names, so renaming a value makes earlier saved
        // flags read as false.
        private object Keys {
            const val KEY_PORTRAIT_OVERLAY_ONBOARD = "KEY_PORTRAIT_OVERLAY_ONBOARD"
            const val KEY_PORTRAIT_BACKGROUND_ONBOARDED = "KEY_PORTRAIT_BACKGROUND_ONBOARDED"
        }
    }
}
