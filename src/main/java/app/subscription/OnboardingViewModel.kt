/*
 * Reports whether onboarding has been completed, read from the onboarding store; the subscription
 * fragment uses it to choose its first screen.
 */
package app.subscription

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import onboarding4.OnboardingStore

class OnboardingViewModel(app: Application) : AndroidViewModel(app) {

    private val billingHelper = OnboardingStore(app)

    fun isBillingReady(): Boolean {
        return billingHelper.isOnboarded
    }
}
