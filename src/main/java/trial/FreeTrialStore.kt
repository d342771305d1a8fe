/*
 * Keeps the free-trial length, in days, of a billing SKU in private shared preferences, and
 * removes the stored value when the SKU offers no trial.
 */
package trial

import android.content.Context
import android.content.SharedPreferences
import com.android.billingclient.api.SkuDetails
import org.threeten.bp.Period

class FreeTrialStore(context: Context) {

    companion object {
        private const val PREFS_NAME = "free_trial_preferences"
        private const val KEY_FREE_TRIAL_DAYS = "KEY_FREE_TRIAL_DAYS"
    }

    val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun clearTrialDays() {
        prefs.edit().remove(KEY_FREE_TRIAL_DAYS).apply()
    }

    /**
     * The trial period is an ISO-8601 period string, so "P7D" parses to a Period whose days are 7
     * and 7 is stored. An empty string removes the key instead.
     */
    fun saveTrialDays(skuDetails: SkuDetails) {
        val trialPeriod = skuDetails.freeTrialPeriod
        if (trialPeriod.isEmpty()) {
            prefs.edit().remove(KEY_FREE_TRIAL_DAYS).apply()
            return
        }

        val period = org.threeten.bp.Period.parse(trialPeriod)
        prefs.edit().putInt(KEY_FREE_TRIAL_DAYS, period.days).apply()
    }
}
