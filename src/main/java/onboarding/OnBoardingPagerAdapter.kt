/*
 * Makes one OnBoardingItemFragment per entry in the data's item list, in list order. Because this
 * is a FragmentStatePagerAdapter, pages can be destroyed and rebuilt later through getItem.
 */
package onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import net.branera.billinguilib.fragment.onboarding.OnBoardingData

class OnBoardingPagerAdapter(
    private val data: OnBoardingData,
    fm: FragmentManager
) : androidx.fragment.app.FragmentStatePagerAdapter(fm) {

    override fun getCount() = data.onBoardingItemDataList.size

    override fun getItem(position: Int): Fragment =
        OnBoardingItemFragment
            .newInstance(data.onBoardingItemDataList[position])
}
