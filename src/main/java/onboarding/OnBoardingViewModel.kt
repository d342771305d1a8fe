/*
 * View model whose load calls setOnboarded on an OnboardingStore built from the application.
 */
package onboarding

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import onboarding4.OnboardingStore

class OnBoardingViewModel(app: Application) : AndroidViewModel(app) {

    private val repository = OnboardingStore(app)

    fun load() {
        repository.setOnboarded()
    }
}
