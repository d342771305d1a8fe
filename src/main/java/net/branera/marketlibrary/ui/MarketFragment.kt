/*
 * Hosts a tabbed market screen whose ViewModel is loaded with the configuration read from the
 * arguments; each view state it publishes is applied to the binding and the pager adapter. Picking
 * a font or sticker adds a detail fragment to the activity's detail container and back stack, with
 * its callbacks wired here, and wired again in onActivityCreated when a restored detail fragment
 * is found. Unlock requests and the pro bar open the subscription screen, whose result and close
 * callbacks refresh the visible detail and reattach the pager adapter. The host listens through
 * three optional lambdas for the back image, a picked item and a completed purchase.
 */
package net.branera.marketlibrary.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.market.MarketLayouts
import app.market.MarketViewIds
import app.market2.MarketDetailListener
import app.market2.MarketPagerAdapter
import app.market2.MarketProViewState
import app.market2.MarketViewModel
import app.market5.StickerMarketDetailFragment
import app.subscription.SubscriptionFragment
import bindings2.MarketBindingBase
import net.branera.billinglib.PurchaseResult
import net.branera.billinguilib.events.SubscriptionLaunchType
import net.branera.billinguilib.fragment.OnBoardingStrategy
import net.branera.billinguilib.fragment.SubscriptionConfig
import net.branera.marketlibrary.ui.model.MarketDetailModel
import rewardedads.RewardedAdManager
import viewbinding.viewBinding
import fontmarket.FontMarketDetailFragment

class MarketFragment(): Fragment(), MarketDetailListener {
    private val binding by viewBinding<MarketBindingBase>(MarketLayouts.fragment_market)
    /**
     * Assigned in initViewModel during onActivityCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: MarketViewModel
    /**
     * Created in onCreateView, which runs before onActivityCreated starts observing view states,
     * so applyViewState always finds it set.
     */
    lateinit var marketPagerAdapter: MarketPagerAdapter
    /**
     * Host callbacks; a null value means the event is ignored.
     */
    private var onButtonClick: (() -> Unit)? = null
    private var detailCallback: ((MarketDetailModel) -> Unit)? = null
    private var onPurchased: (() -> Unit)? = null

    fun setOnButtonClick(listener: (() -> Unit)?) {
        onButtonClick = listener
    }

    fun setDetailCallback(listener: ((MarketDetailModel) -> Unit)?) {
        detailCallback = listener
    }

    fun setOnPurchased(listener: (() -> Unit)?) {
        onPurchased = listener
    }

    private fun initViewModel() {
        // The ViewModel is scoped to this fragment, so it outlives configuration changes while the
        // fragment stays alive.
        val mFactory = ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        viewModel = ViewModelProvider(this, mFactory).get(MarketViewModel::class.java)
        // Runs on every onActivityCreated, including after recreation.
        viewModel.loadConfiguration(getConfiguration())
    }
    private fun onViewStateChanged(viewState: MarketFragmentViewState) {
        applyViewState(viewState)
    }

    private fun onButtonClicked(v: View){
        onButtonClick?.invoke()
    }

    private fun onBackKeyPressed(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // Only the DOWN event of the back key pops and is consumed; the matching UP event and all
        // other keys return false and propagate.
        if(event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                activity?.let{
                    it.supportFragmentManager.popBackStackImmediate()
                }
            } catch(e: java.lang.Exception) {

            }
            // Consumed even when the fragment has no activity and nothing was popped.
            return true
        }
        return false
    }

    private fun onToolbarProClicked(view: View){
        launchSubscription("market_toolbar_pro")
    }

    override fun onDetailLoaded(marketDetailModel: MarketDetailModel) {
        // The model's cacheKey is passed on as the subscription product id.
        launchSubscription(marketDetailModel.cacheKey)
    }

    /**
     * Opens the detail screen for the selected font or sticker.
     */

    override fun onDetailSelected(marketDetailModel: MarketDetailModel) {
        when(marketDetailModel){
            is MarketDetailModel.Font -> { showFontDetail(marketDetailModel) }
            is MarketDetailModel.Sticker -> { showStickerDetail(marketDetailModel) }
        }
    }

    override fun onDetailUpdated(marketDetailModel: MarketDetailModel) {
        detailCallback?.invoke(marketDetailModel)
        // Removes the top back-stack entry, which is the detail fragment when it was the last one
        // added.
        requireActivity().supportFragmentManager.popBackStackImmediate()
    }

    private fun onFontDetailPicked(model: MarketDetailModel) {
        detailCallback?.invoke(model)
        // Pops two entries in turn: first the top one, the detail added by showFontDetail when it
        // is on top, then the entry beneath it.
        requireActivity().supportFragmentManager.popBackStackImmediate()
        requireActivity().supportFragmentManager.popBackStackImmediate()
    }

    private fun onFontPurchaseRequested(model: MarketDetailModel) {
        launchSubscription(model.cacheKey)
    }

    private fun onFontClosed() {
        requireActivity().supportFragmentManager.popBackStackImmediate()
    }

    private fun onPurchaseResult(purchaseResult: PurchaseResult) {
        when(purchaseResult){
            // Both PURCHASED and ALREADY_HAVE count as owning the product; any other result only
            // refreshes the screen.
            PurchaseResult.PURCHASED, PurchaseResult.ALREADY_HAVE -> { onPurchased?.invoke() }
            else -> {}
        }
        refreshDetail()
        // Assigning the adapter again makes the ViewPager drop its current pages and create them
        // anew.
        binding.viewPager.adapter = marketPagerAdapter
        // Resets the bottom bar to a fresh MarketProViewState, as onViewCreated does.
        binding.setBottomBarModel(MarketProViewState())
        binding.executePendingBindings()
    }

    private fun onSubscriptionClosed() {
        // Same refresh as after a purchase, without notifying onPurchased or resetting the bottom
        // bar.
        refreshDetail()
        binding.viewPager.adapter = marketPagerAdapter
        binding.executePendingBindings()
    }

    private fun onStickerDetailPicked(model: MarketDetailModel) {
        detailCallback?.invoke(model)
        requireActivity().supportFragmentManager.popBackStackImmediate()
        requireActivity().supportFragmentManager.popBackStackImmediate()
    }

    private fun onStickerPurchaseRequested(model: MarketDetailModel) {
        launchSubscription(model.cacheKey)
    }

    private fun onStickerClosed() {
        requireActivity().supportFragmentManager.popBackStackImmediate()
    }

    private fun getConfiguration(): MarketFragmentConfiguration {
        // Without arguments, as when built with the bare constructor instead of newInstance, all
        // market types are shown.
        return arguments?.getParcelable(ARG_BUNDLE_MARKET_CONFIGURATION) ?: MarketFragmentConfiguration.createDefault()
    }

    /**
     * Apply given view state to binding, set current items to marketTabItems and notify changes to pagerAdapter
     */
    private fun applyViewState(viewState: MarketFragmentViewState) {
        binding.setViewState(viewState)
        // Applies the bindings now instead of on the next frame, so the view matches the state
        // before the tabs change.
        binding.executePendingBindings()
        marketPagerAdapter.setMarketTabItems(viewState.marketTabItemList)
    }

    /**
     * call to refresh the displayed detail fragment after the subscription screen finished
     */
    private fun refreshDetail() {
        // Searches the activity's fragment manager, not childFragmentManager, because the detail
        // fragments are added there.
        requireActivity().supportFragmentManager.findFragmentById(MarketViewIds.marketDetailContainer)?.let { fragment ->
            when (fragment) {
                is FontMarketDetailFragment -> fragment.refreshState()
                is StickerMarketDetailFragment -> fragment.reload()
                else -> {}
            }
        }
    }

    // MARKET FRAGMENT START FONT DETAIL
    private fun showFontDetail(font: MarketDetailModel.Font) {
        val fontFragment = FontMarketDetailFragment.newInstance(font)
        bindFontDetail(fontFragment)

        // Uses add rather than replace, so the market stays underneath, and the back-stack entry
        // lets popBackStackImmediate remove the detail.
        requireActivity().supportFragmentManager
            .beginTransaction()
            .add(
                MarketViewIds.marketDetailContainer,
                fontFragment
            )
            .addToBackStack(null)
            .commit()
    }

    private fun bindFontDetail(fontFragment: FontMarketDetailFragment) {
        fontFragment.setOnUseClick {
            onFontDetailPicked(it)
        }

        fontFragment.setOnUnlockClick {
            onFontPurchaseRequested(it)
        }

        fontFragment.setOnCloseClick {
            onFontClosed()
        }
    }
    // MARKET FRAGMENT END FONT DETAIL


    // MARKET FRAGMENT START STICKER
    private fun showStickerDetail(sticker: MarketDetailModel.Sticker) {
        val stickerDetailFragment = StickerMarketDetailFragment.newInstance(sticker)
        bindStickerDetail(stickerDetailFragment)

        requireActivity().supportFragmentManager
            .beginTransaction()
            .add(
                MarketViewIds.marketDetailContainer,
                stickerDetailFragment
            )
            .addToBackStack(null)
            .commit()
    }

    /**
     * Select picks the sticker, the use callback opens the subscription screen and the reward
     * callback pops the detail.
     */
    private fun bindStickerDetail(stickerDetailFragment: StickerMarketDetailFragment) {
        stickerDetailFragment.apply {
            setSelectCallback {
                onStickerDetailPicked(it)
            }
            setUseCallback {
                onStickerPurchaseRequested(it)
            }
            setRewardCallback {
                onStickerClosed()
            }
        }
    }
    // MARKET FRAGMENT END STICKER

    // MARKET FRAGMENT START SUBSCRIPTION
    private fun launchSubscription(productId: String){
        // The subscription screen opens without onboarding, with the given id as the launch
        // product.
        requireActivity().supportFragmentManager.let { fragmentManager ->
            SubscriptionFragment.show(
                fragmentManager,
                MarketViewIds.subscriptionContainer,
                SubscriptionConfig(
                    SubscriptionLaunchType(productId),
                    OnBoardingStrategy.DONT_ONBOARD,
                    null
                ),
                { purchaseResult -> onPurchaseResult(purchaseResult) },
                { onSubscriptionClosed() }
            )
        }
    }
    // MARKET FRAGMENT END SUBSCRIPTION

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Initialised here and cleared in onDestroyView, so the manager lives as long as this
        // fragment's view.
        RewardedAdManager.getInstance().init(requireActivity())

        // After recreation the fragment manager restores the detail fragment, but its lambda
        // callbacks are not restored, so they are bound again here.
        val existingFragment = requireActivity()
            .supportFragmentManager
            .findFragmentById(MarketViewIds.marketDetailContainer)

        existingFragment?.let { fragment ->
            when (fragment) {
                is FontMarketDetailFragment -> bindFontDetail(fragment)
                is StickerMarketDetailFragment -> bindStickerDetail(fragment)
                else -> {}
            }
        }

        initViewModel()
        with(viewModel) {
            // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and cannot
            // reach a stale binding.
            viewState.observe(viewLifecycleOwner) { viewState ->
                onViewStateChanged(viewState)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Tab pages go in childFragmentManager, separate from the detail and subscription
        // fragments in the activity's manager.
        marketPagerAdapter = MarketPagerAdapter(requireContext(), childFragmentManager)
        binding.viewPager.adapter = marketPagerAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.backImage.setOnClickListener { onButtonClicked(it) }

        // The root must be focusable and hold focus, or its key listener never receives the back
        // key.
        binding.root.isFocusableInTouchMode = true
        binding.root.requestFocus()
        binding.root.setOnKeyListener{ v, keyCode, event -> onBackKeyPressed(v, keyCode, event) }
        return binding.root
    }

    override fun onDestroyView() {
        RewardedAdManager.clearInstance()
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Focus is taken again on being shown, because another view may have taken it while
            // this fragment was hidden.
            binding.root.isFocusableInTouchMode = true
            binding.root.requestFocus()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setBottomBarModel(MarketProViewState())
        binding.executePendingBindings()
        // The pro bar opens the subscription screen under a fixed product id.
        binding.containerLayout.setOnClickListener { onToolbarProClicked(it) }
    }


    companion object {
        private const val ARG_BUNDLE_MARKET_CONFIGURATION = "KEY_BUNDLE_MARKET_CONFIGURATION"
        fun newInstance(marketFragmentConfiguration: MarketFragmentConfiguration): MarketFragment =
            MarketFragment().apply {
                // Arguments are kept across recreation, so getConfiguration can read the
                // configuration again later.
                arguments = Bundle().also {
                    it.putParcelable(ARG_BUNDLE_MARKET_CONFIGURATION,marketFragmentConfiguration)
                }
            }
    }
}
