/*
 * Persists whether each drip onboarding screen was shown, as booleans in the private "drip"
 * SharedPreferences. Flags default to false until marked, and the type-based methods dispatch to
 * the per-type getters and setters.
 */
package app.onboarding

import android.content.Context
import android.content.SharedPreferences
import net.branera.imagedriplib.util.onboarding.OnBoardType

class OnboardPrefs(val context: Context) {
    private val preferences: SharedPreferences = context
            .getSharedPreferences("drip", Context.MODE_PRIVATE)


    fun isBackgroundOnboarded() : Boolean = preferences
           .getBoolean("KEY_DRIP_BACKGROUND_ONBOARDED",false)


    fun isOverlayOnboarded() : Boolean =  preferences
            .getBoolean("KEY_DRIP_OVERLAY_ONBOARD",false)


    /**
     * Both whens cover each OnBoardType value, so a new type needs its own key and branch.
     */
    fun isOnboarded(type: OnBoardType) = when(type) {
        OnBoardType.DRIP_OVERLAY -> isOverlayOnboarded()
        OnBoardType.DRIP_BACKGROUND -> isBackgroundOnboarded()
    }

    fun markOnboarded(type: OnBoardType) = when(type) {
        OnBoardType.DRIP_OVERLAY -> setOverlayOnboarded()
        OnBoardType.DRIP_BACKGROUND -> setBackgroundOnboarded()
    }

    fun setBackgroundOnboarded() {
        // apply() writes to disk asynchronously but updates the in-memory value at once, so
        // isOnboarded reads true immediately.
        preferences.edit().putBoolean("KEY_DRIP_BACKGROUND_ONBOARDED",true).apply()
    }

    fun setOverlayOnboarded() {
        preferences.edit().putBoolean("KEY_DRIP_OVERLAY_ONBOARD",true).apply()
    }



    companion object {

    }

}
