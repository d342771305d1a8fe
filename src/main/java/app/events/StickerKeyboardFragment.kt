/*
 * Runs the sticker keyboard screen: a view pager of category and ad pages, a tab strip with custom
 * tab views, and buttons that open a sticker market or hide the keyboard. StickerKeyboardViewModel
 * owns the category state. This fragment observes it, passes each state to StickerTabAdapter,
 * builds the tab views, and reports tab selections back so the view model can mark collections
 * seen and say which tab's new badge to hide. Market fragments go into the container id given to
 * newInstance, and their callbacks are bound both when opened here and when an existing one is
 * found in that container. The view model must exist (onCreate) and the binding and adapter must
 * exist (onCreateView) before onActivityCreated starts observing.
 */
package app.events

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import analytics.Analytics
import app.binding.AdTabItemBinding
import app.binding3.BaseMarketTabBinding
import app.binding.KeyboardTabItemBinding
import app.keyboard.StickerKeyboardItem
import app.resources5.IdRes
import app.resources5.LayoutRes
import app.sticker.collections.SelectedStickerData
import com.google.android.material.tabs.TabLayout
import net.branera.adlib.AdNative
import net.branera.adlib.AdResourceIds
import net.branera.marketlibrary.ui.MarketFragment
import net.branera.marketlibrary.ui.MarketFragmentConfiguration
import net.branera.marketlibrary.ui.MarketType
import net.branera.marketlibrary.ui.model.MarketDetailModel
import net.branera.sticker.StickerFrameLayout
import screen.inflate
import sticker.StickerLoader
import analytics.StickerEvents

/**
 * As the ResultListener, onResult only logs the selected sticker, while onError logs it and also
 * adds the sticker to the preview container when both the previewer and the container exist.
 */
class StickerKeyboardFragment : Fragment(), ResultListener {
    companion object {
        private const val KEY_BUNDLE_CONTAINER_ID = "KEY_BUNDLE_CONTAINER_ID"

        /**
         * A container id of 0 (or no arguments) means openMarket builds the market fragment but
         * never shows it, and onActivityCreated skips the container lookup.
         */
        fun newInstance(containerId: Int) : StickerKeyboardFragment {
            val fragment = StickerKeyboardFragment()
            val args = Bundle()
            args.putInt(KEY_BUNDLE_CONTAINER_ID, containerId)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: BaseMarketTabBinding
    private var viewModel: StickerKeyboardViewModel? = null
    private lateinit var tabAdapter: StickerTabAdapter

    /**
     * Created in onActivityCreated once an activity is attached; while it or the container is
     * null, onError only logs.
     */
    private var stickerPreviewer: StickerLoader? = null
    private var stickerViewContainer: StickerFrameLayout? = null

    private var onHideListener: (() -> Unit)? = null
    private var onPurchaseSuccessful: (() -> Unit)? = null

    /**
     * The position comes from newBadgeState. Positions outside the current adapter range are
     * ignored, and a tab without a custom view is skipped.
     */
    private fun hideNewBadge(position: Int) {
        if (position < 0 || position >= tabAdapter.count) return
        binding.tabLayout.getTabAt(position)?.customView?.let {
            it.findViewById<View>(IdRes.viewNewBadge)?.visibility = View.GONE
        }
    }

    /**
     * Each call builds a new AdNative with the full id list and stores it in the view model,
     * replacing any ad stored before.
     */
    private fun loadNativeAd(activity: AppCompatActivity) {
        val ids = intArrayOf(
            AdResourceIds.admob_native_sticker_highest,
            AdResourceIds.admob_native_sticker_high,
            AdResourceIds.admob_native_sticker_manuel_hm_1,
            AdResourceIds.admob_native_sticker_manuel_hm_2,
            AdResourceIds.admob_native_sticker_medium,
            AdResourceIds.admob_native_sticker_manuel_ml_1,
            AdResourceIds.admob_native_sticker_manuel_ml_2,
            AdResourceIds.admob_native_sticker_low
        )
        val adNative = AdNative(
            activity,
            ids,
            IdRes.nativeAdContainerFront,
            net.branera.adlib.LayoutRes.admob_native_ad_app_install_front,
            false,
            -1,
            true
        )
        viewModel?.setNativeAd(adNative)
    }

    /**
     * An empty category state returns early, so the tabs from the previous state stay as they are.
     */
    private fun updateTabsFromState(categoriesData: StickerKeyboardViewState) {
        if (categoriesData.isCategoriesEmpty()) return
        val tabs = categoriesData.buildItems()

        // The adapter must be updated first: setupWithViewPager makes the TabLayout rebuild its
        // tabs when the adapter's data changes, so getTabAt(index) only matches the new items
        // afterwards.
        tabAdapter.setTabs(tabs)
        binding.tabLayout.scrollTo(0, 0)
        tabs.forEachIndexed { index, item ->
            val context = context ?: return
            when(item) {
                is StickerKeyboardItem.AdItem -> {
                    val view = inflate(context, LayoutRes.view_keyboard_ad_tab_item) as AdTabItemBinding? ?: return
                    view.item = item
                    binding.tabLayout.getTabAt(index)?.setCustomView(view.root)
                }
                is StickerKeyboardItem.CategoryItem -> {
                    val view = inflate(context, LayoutRes.view_keyboard_tab_item) as KeyboardTabItemBinding? ?: return
                    view.item = item
                    binding.tabLayout.getTabAt(index)?.setCustomView(view.root)
                }
            }
        }
    }

    fun setOnHideListener(onHideListener: () -> Unit) {
        this.onHideListener = onHideListener
    }

    fun setOnPurchaseSuccessful(onPurchaseSuccessful: () -> Unit) {
        this.onPurchaseSuccessful = onPurchaseSuccessful
    }

    fun bindMarketFragment(marketFragment: MarketFragment) {
        // When the market reports a sticker detail, the tab for its category is selected. The
        // result is -1, and nothing happens, if there is no view model or no matching category
        // tab.
        marketFragment.setDetailCallback {
            if (it is MarketDetailModel.Sticker) {
                val selectedIndex = viewModel?.indexOfCategory(it) ?: -1
                if (selectedIndex != -1) binding.tabLayout.getTabAt(selectedIndex)?.select()
            }
        }
        // Any exception thrown while popping the back stack is caught and ignored.
        marketFragment.setOnButtonClick {
            try {
                activity?.supportFragmentManager?.popBackStackImmediate()
            } catch (e: Exception) {}
        }
        marketFragment.setOnPurchased { onPurchaseSuccessful?.invoke() }
    }

    fun setStickerViewContainer(stickerViewContainer: StickerFrameLayout) {
        this.stickerViewContainer = stickerViewContainer
    }

    private fun openMarket() {
        // Callbacks are bound before the fragment is added, so they are in place as soon as it
        // appears.
        val marketFragment = MarketFragment.newInstance(MarketFragmentConfiguration(listOf(MarketType.STICKER)))
        bindMarketFragment(marketFragment)

        val activity = activity ?: return
        // Bundle.getInt gives 0 for a missing key, which is the same as the "no container" case.
        val containerId = arguments?.getInt(KEY_BUNDLE_CONTAINER_ID) ?: 0
        if (containerId != 0) {
            // Added on the back stack, so the market's button (popBackStackImmediate) or the Back
            // key removes it again.
            activity.supportFragmentManager
                .beginTransaction()
                .add(containerId, marketFragment)
                .addToBackStack(null)
                .commit()
        }
    }

    override fun onResult(selectedStickerData: SelectedStickerData) {
        val activity = activity ?: return
        Analytics.logEvent(StickerEvents.createStickerSelectedEvent(activity.applicationContext, selectedStickerData))
    }

    override fun onError(selectedStickerData: SelectedStickerData) {
        activity?.let {
            Analytics.logEvent(StickerEvents.createStickerSelectedEvent(it.applicationContext, selectedStickerData))
        }

        val notNulLContainer = stickerViewContainer
        if (notNulLContainer != null) {
            stickerPreviewer?.addSticker(selectedStickerData.sticker, notNulLContainer)
        }
    }

    /**
     * Runs after onCreateView, so viewLifecycleOwner is valid and the observers stop when the view
     * is destroyed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let { stickerPreviewer = StickerLoader(it) }

        val viewModel = viewModel
        if (viewModel != null) {
            viewModel.categoriesState.observe(viewLifecycleOwner) { updateTabsFromState(it) }
            viewModel.newBadgeState.observe(viewLifecycleOwner) { hideNewBadge(it) }
        }

        // The host activity must be an AppCompatActivity, or this cast throws.
        activity?.let { loadNativeAd(it as AppCompatActivity) }

        // Bind listeners to a market fragment already present in the container
        arguments?.let {
            val savedContainerId = it.getInt(KEY_BUNDLE_CONTAINER_ID)
            if (savedContainerId != 0) {
                // Listener lambdas are not restored with a recreated fragment, so any market
                // fragment found in the container is bound again here.
                val fragment = requireActivity().supportFragmentManager.findFragmentById(savedContainerId)
                if (fragment != null && fragment is MarketFragment) bindMarketFragment(fragment)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so its category state and selected index
        // survive configuration changes.
        viewModel = ViewModelProviders.of(this).get(StickerKeyboardViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, LayoutRes.fragment_sticker_keyboard, container, false)

        // childFragmentManager keeps the page fragments tied to this fragment rather than to the
        // activity.
        tabAdapter = StickerTabAdapter(childFragmentManager)
        binding.viewPager.adapter = tabAdapter
        binding.viewPager.offscreenPageLimit = 1
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        // Only selection is forwarded. Reselecting the current tab does nothing, and the view
        // model ignores repeats of the index it already holds.
        binding.tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabReselected(p0: TabLayout.Tab) {}
            override fun onTabSelected(p0: TabLayout.Tab) {
                viewModel?.selectTab(binding.tabLayout.selectedTabPosition)
            }
            override fun onTabUnselected(p0: TabLayout.Tab) {}
        })

        // Hiding is left to whoever set the listener; with none set, the button does nothing.
        binding.doneImage.setOnClickListener { onHideListener?.invoke() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.marketImage.setOnClickListener {
            StickerEvents.trackMarketClicked()
            openMarket()
        }
    }
}
