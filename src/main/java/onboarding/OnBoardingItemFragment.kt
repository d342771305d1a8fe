/*
 * Shows a single onboarding page. The item goes into the arguments in newInstance, is read back in
 * onCreate, and is bound to the layout through OnBoardingItemFragmentViewState in onCreateView.
 */
package onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.FragmentOnboardingItemBinding
import app.resources6.Layouts
import net.branera.billinguilib.fragment.onboarding.OnBoardingItemData

class OnBoardingItemFragment : Fragment() {

    companion object {

        fun newInstance(onBoardingItemData: OnBoardingItemData): OnBoardingItemFragment {
            return OnBoardingItemFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("KEY_ONBOARDING_ITEM", onBoardingItemData)
                }
            }
        }
    }

    private var item: OnBoardingItemData?= null

    lateinit var binding: FragmentOnboardingItemBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null if the fragment was created without the arguments set by newInstance.
        item = arguments?.getParcelable("KEY_ONBOARDING_ITEM")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            Layouts.fragment_onboarding_item,
            container,
            false
        )
        // onCreate runs before onCreateView, so item is already read here. The !! throws if the
        // arguments were missing.
        binding.setViewState(
            OnBoardingItemFragmentViewState(item!!)
        )
        // Applies the binding at once so the returned view already shows the title, description
        // and image instead of filling them in on the next frame.
        binding.executePendingBindings()
        return binding.root
    }
}
