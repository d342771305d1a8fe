/*
 * Gives data binding an onboarding item's image resource directly and turns its title and
 * description string resources into text using the Context passed in.
 */
package onboarding

import android.content.Context
import net.branera.billinguilib.fragment.onboarding.OnBoardingItemData

data class OnBoardingItemFragmentViewState(val onBoardingItemData: OnBoardingItemData) {

    val imageRes
        get() = onBoardingItemData.imageRes

    fun getTitle(context: Context) = context.getString(onBoardingItemData.titleRes)

    fun getDescription(context: Context) = context.getString(onBoardingItemData.descriptionRes)
}
