/*
 * Runs a subscription flow inside a host container. The companion show() hides whatever occupies
 * the container and adds this fragment on the back stack. The config and container id travel in
 * the arguments, while the purchase and dismiss callbacks are set directly on the instance. On
 * first creation the config's onboarding strategy puts the onboarding screen or the purchase
 * screen into the child container. Child listener calls then move from onboarding to purchase, or
 * fire a callback and close(). close() pops the host back stack and shows again the fragment left
 * in the container.
 */
package app.subscription

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import app.databinding.BaseFrameBinding
import app.resources6.Ids
import app.resources6.Layouts
import app.billingui.SubscriptionDefaults
import net.branera.billinglib.PurchaseResult
import net.branera.billinguilib.events.SubscriptionLaunchType
import net.branera.billinguilib.fragment.OnBoardingStrategy
import net.branera.billinguilib.fragment.SubscriptionConfig
import net.branera.billinguilib.fragment.SubscriptionUIConfig
import onboarding.OnBoardingFragment
import purchase.PurchaseProductFragment

class SubscriptionFragment : Fragment(), OnBoardingFragment.Listener, PurchaseProductFragment.Listener {

    /**
     * Host container that close() searches to show the uncovered fragment again; 0 when no
     * arguments were given.
     */
    private var containerId: Int = 0
    private var subscriptionConfig: SubscriptionConfig? = null
    private var uiConfig: SubscriptionUIConfig? = null

    private lateinit var binding: BaseFrameBinding
    private lateinit var viewModel: OnboardingViewModel

    /**
     * The callbacks live only in these fields, not in the arguments.
     */
    private var onDismiss: (() -> Unit)? = null
    private var onPurchase: ((PurchaseResult) -> Unit)? = null

    fun setOnDismiss(onDismiss: (() -> Unit)?) {
        this.onDismiss = onDismiss
    }

    fun setOnPurchase(onPurchase: ((PurchaseResult) -> Unit)?) {
        this.onPurchase = onPurchase
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscriptionConfig = arguments?.getParcelable(KEY_SUBSCRIPTION_CONFIG)
        uiConfig = arguments?.getParcelable(KEY_SUBSCRIPTION_UI_CONFIG)
        containerId = arguments?.getInt(KEY_CONTAINER_ID) ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, Layouts.fragment_subscription, container, false)
        // The root must be focusable and hold focus, or its key listener never receives the back
        // key.
        binding.root.setFocusableInTouchMode(true)
        binding.root.requestFocus()
        binding.root.setOnKeyListener { v, keyCode, event -> handleBackKey(v, keyCode, event) }

        return binding.getRoot()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val factory = AndroidViewModelFactory(requireActivity().getApplication())

        viewModel = ViewModelProvider(this, factory).get(OnboardingViewModel::class.java)

        // Runs only on first creation, because on restore the child fragment manager brings back
        // its own fragments and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            when(subscriptionConfig?.onBoardingStrategy) {
                OnBoardingStrategy.DONT_ONBOARD -> showSubscription()
                OnBoardingStrategy.FORCE_ONBOARD -> showOnboarding()
                OnBoardingStrategy.ONBOARD_ONCE -> startFlow()
                // With no config there is no strategy, so no child screen is added.
                null -> {}
            }
        }
    }

    /**
     * Used for ONBOARD_ONCE: onboarding is shown only while the store still reports it incomplete.
     */
    private fun startFlow() {
        if (!viewModel.isBillingReady()) {
            showOnboarding()
        } else {
            showSubscription()
        }
    }

    /**
     * When onboarding finishes, the purchase screen replaces it in the same child container.
     */
    override fun onFinished() {
        showSubscription()
    }

    override fun onCloseRequested() {
        onDismiss?.invoke()
        close()
    }

    override fun onPurchaseResult(result: PurchaseResult) {
        onPurchase?.invoke(result)
        close()
    }

    // The back key is left unhandled while the onboarding screen is on top
    private fun handleBackKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        // Only the down event of the back key is consumed. The up event and all other keys return
        // false and fall through to default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (isSubscriptionShown()) return false
                onDismiss?.invoke()
                close()
                return true
            }
        }
        return false
    }

    /**
     * Popping undoes the host transaction that added this fragment. Any exception from the pop is
     * ignored, and the explicit show below still runs.
     */
    private fun close() {
        val activity = activity
        if (activity != null) {
            val frag: Fragment?

            try {
                activity.supportFragmentManager.popBackStackImmediate()
            } catch (e: Exception) {}

            // After the pop, this is the fragment now on top in the host container, which show()
            // had hidden.
            frag = activity.supportFragmentManager.findFragmentById(containerId)

            if (frag != null) {
                activity.supportFragmentManager.beginTransaction()
                    .show(frag).commit()
            }
        }
    }

    private fun isSubscriptionShown(): Boolean {
        // True when the onboarding fragment occupies the child container.
        return childFragmentManager.findFragmentById(Ids.containerSubscription) is OnBoardingFragment
    }

    private fun showOnboarding() {
        // The non-null assertion holds here, because both callers are reached only through a
        // non-null strategy, which needs a non-null config.
        val onBoardingFragment = OnBoardingFragment.newInstance(subscriptionConfig!!)
        childFragmentManager.beginTransaction()
            .add(Ids.containerSubscription, onBoardingFragment)
            .addToBackStack(null)
            .commit()
    }

    private fun showSubscription() {
        // With no config, a null product id and a none launch type are passed. The default feature
        // list is copied into a new ArrayList.
        val fragment = PurchaseProductFragment.newInstance(
            subscriptionConfig?.productId,
            SubscriptionDefaults.backgroundId,
            ArrayList(SubscriptionDefaults.features),
            uiConfig,
            subscriptionConfig?.subscriptionLaunchType ?: SubscriptionLaunchType.createNone()
        )

        // replace removes the onboarding fragment if it is there, and the back stack entry keeps
        // that step reversible.
        childFragmentManager.beginTransaction()
            .replace(Ids.containerSubscription, fragment)
            .addToBackStack(null)
            .commit()
    }

    companion object {

        /**
         * Argument keys. Nothing in this file writes the UI config key, so a fragment built by
         * newInstance reads a null uiConfig.
         */
        private const val KEY_SUBSCRIPTION_CONFIG = "KEY_SUBSCRIPTION_CONFIG"
        private const val KEY_SUBSCRIPTION_UI_CONFIG = "KEY_SUBSCRIPTION_UI_CONFIG"
        private const val KEY_CONTAINER_ID = "KEY_CONTAINER_ID"

        /**
         * Hides the current fragment rather than removing it, so close() can show it again after
         * popping this fragment.
         */
        fun show(
            fragmentManager: FragmentManager,
            containerId: Int,
            subscriptionConfig: SubscriptionConfig,
            onPurchase: ((PurchaseResult) -> Unit)?,
            onDismiss: (() -> Unit)?) {

            val currentFragment = fragmentManager.findFragmentById(containerId)
            val fragment = newInstance(subscriptionConfig, containerId)

            fragment.setOnPurchase(onPurchase)
            fragment.setOnDismiss(onDismiss)

            val transaction = fragmentManager.beginTransaction()

            // An empty container is allowed; hide is applied only when something occupies it.
            if (currentFragment != null) {
                transaction.hide(currentFragment)
            }

            transaction.add(containerId, fragment).addToBackStack(null)
            transaction.commit()

        }


        /**
         * Stores only the config and container id, so callers must set the callbacks themselves,
         * as show() does.
         */
        fun newInstance(config: SubscriptionConfig, containerId: Int): SubscriptionFragment {
            val frag = SubscriptionFragment()
            val args = Bundle()

            args.putParcelable(KEY_SUBSCRIPTION_CONFIG, config)
            args.putInt(KEY_CONTAINER_ID, containerId)
            frag.arguments = args

            return frag
        }
    }
}
