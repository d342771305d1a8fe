/*
 * Hosts a ViewPager of onboarding pages and tells whichever host implements Listener when the user
 * moves past the last one. The subscription config comes from the arguments in onCreate, and
 * onViewCreated fills the pager from SubscriptionDefaults through OnBoardingDataFactory and
 * OnBoardingPagerAdapter. Once the activity is created, the view model's load is called, and it
 * records the onboarded flag in its store. The Next button either advances the pager or calls
 * onFinished.
 */
package onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.databinding.FragmentOnboardingBinding
import app.ext.goToNextPage
import app.ext.hasNextPage
import app.resources6.Layouts
import app.billingui.SubscriptionDefaults
import net.branera.billinguilib.fragment.SubscriptionConfig

class OnBoardingFragment : Fragment() {

    interface Listener {
        fun onFinished()
    }

    companion object {

        /**
         * The key must match the one read in onCreate, or subscriptionConfig stays null.
         */
        fun newInstance(subscriptionConfig: SubscriptionConfig): OnBoardingFragment {
            return OnBoardingFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("KEY_SUBSCRIPTION_CONFIG", subscriptionConfig)
                }
            }
        }
    }

    /**
     * Stays null when neither the activity nor the parent fragment implements Listener, and then
     * finishing does nothing.
     */
    private var listener: Listener? = null

    lateinit var viewModel: OnBoardingViewModel

    var subscriptionConfig: SubscriptionConfig? = null

    lateinit var pagerAdapter: OnBoardingPagerAdapter

    lateinit var binding: FragmentOnboardingBinding

    private var currentPage = 0
        set(value) {
            field = value
        }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireActivity().application.also {target ->
            ViewModelProvider.AndroidViewModelFactory(target).also {factory ->
                viewModel = ViewModelProvider(this, factory)[OnBoardingViewModel::class.java]
            }
        }
        viewModel.load()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is checked first, so if both the activity and the parent fragment implement
        // Listener, the activity receives the callback.
        when {
            context is Listener -> {
                listener = context
            }
            parentFragment is Listener -> {
                listener = parentFragment as Listener
            }
            else -> return
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when there are no arguments or the key is absent.
        subscriptionConfig = arguments?.getParcelable("KEY_SUBSCRIPTION_CONFIG")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            Layouts.fragment_onboarding,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val data = SubscriptionDefaults
            .getOnBoardingItems()
            .let { onBoardingItemDataList ->
                OnBoardingDataFactory
                    .create(onBoardingItemDataList)
            }

        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity.
        pagerAdapter = OnBoardingPagerAdapter(data, childFragmentManager)

        binding.viewPagerOnBoarding.apply {
            adapter = pagerAdapter
            // Keeps up to four pages on each side of the current one alive instead of destroying
            // and recreating them as the user swipes.
            offscreenPageLimit = 4
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentPage = position
                }
            })
        }

        binding.buttonNext.setOnClickListener(::onNextClicked)
    }

    private fun onNextClicked(view: View) {
        // When hasNextPage reports no further page, a press of Next ends onboarding through the
        // listener instead of moving the pager.
        if (binding.viewPagerOnBoarding.hasNextPage()) {
            binding.viewPagerOnBoarding.goToNextPage()
        } else {
            listener?.onFinished()
        }
    }
}
