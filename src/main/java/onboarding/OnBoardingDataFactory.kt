/*
 * Wraps a list of onboarding items in an OnBoardingData, passing the list through unchanged.
 */
package onboarding

import net.branera.billinguilib.fragment.onboarding.OnBoardingData
import net.branera.billinguilib.fragment.onboarding.OnBoardingItemData

object OnBoardingDataFactory {

    fun create(onboardingList: List<OnBoardingItemData>): OnBoardingData {
        return OnBoardingData(onboardingList)
    }
}
