/*
 * Shows the detail page of one sticker pack. The view model loads the pack from the model passed
 * in the arguments, and its state LiveData is pushed into the data binding. The action button
 * routes to select, rewarded ad, pro or download, depending on the view model's access checks. The
 * host sets the use, select and reward callbacks, and each may be null. The rewarded-ad manager
 * gets its callbacks in onCreate, and they are replaced with empty ones in onDestroy.
 */
package app.market5

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.market.MarketLayouts
import app.market2.MarketAnalytics
import bindings2.ProductBindingBase
import net.branera.marketlibrary.ui.MarketType
import net.branera.marketlibrary.ui.model.MarketDetailModel
import rewardedads.RewardedAdManager

class StickerMarketDetailFragment : Fragment() {
    companion object {
        private const val KEY_BUNDLE_MARKET_DETAIL_MODEL = "KEY_BUNDLE_MARKET_DETAIL_MODEL"

        /**
         * Stores the sticker model as a parcelable argument. The fragment must be created this
         * way, because marketDetailModel reads the argument back with a non-null assertion.
         */
        fun newInstance(
            marketDetailModel: MarketDetailModel.Sticker,
        ): StickerMarketDetailFragment {
            return StickerMarketDetailFragment().apply {
                arguments = Bundle().apply { putParcelable(KEY_BUNDLE_MARKET_DETAIL_MODEL, marketDetailModel) }
            }
        }
    }

    private var viewModel: StickerDetailViewModel? = null
    private val marketDetailModel: MarketDetailModel.Sticker
        get() = arguments?.getParcelable<MarketDetailModel.Sticker>(KEY_BUNDLE_MARKET_DETAIL_MODEL)!!
    private lateinit var binding: ProductBindingBase
    private var onUseCallback: ((MarketDetailModel) -> Unit)? = null
    private var onSelectCallback: ((MarketDetailModel) -> Unit)? = null
    private var onRewardCallback: (() -> Unit)? = null
    private val stickerManager = RewardedAdManager.getInstance()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is scoped to this fragment and built with the application factory.
        // Loading starts before observing, and observing with viewLifecycleOwner stops updates
        // once the view is destroyed.
        viewModel = ViewModelProvider(
            this, ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        ).get(StickerDetailViewModel::class.java)
        viewModel!!.loadSticker(marketDetailModel = marketDetailModel)
        viewModel!!.getStateLiveData().observe(viewLifecycleOwner, Observer { state ->
            updateState(state)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A reward reloads the pack state through the view model. The safe call covers a reward
        // that arrives before onActivityCreated has created the view model.
        stickerManager.setRewardCallback {
            viewModel?.refresh()
        }
        stickerManager.setNoAdCallback {
            showAdNotLoadedMessage()
        }
    }

    override fun onDestroy() {
        // Empty lambdas replace the callbacks, so later ad events no longer call into this
        // fragment.
        stickerManager.setRewardCallback { }
        stickerManager.setNoAdCallback { }
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, MarketLayouts.fragment_sticker_market_detail, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.setOnClickListener { onRewardClick(it) }
        binding.actionLayout.setOnClickListener { onActionClick(it) }
    }

    fun reload() {
        viewModel?.republishState()
    }

    private fun showAdNotLoadedMessage() {
        context?.let {
            Toast.makeText(it, "Ad not loaded yet", Toast.LENGTH_SHORT).show()
        }
    }

    private fun onRewardClick(view: View) {
        onRewardCallback?.invoke()
    }

    private fun onActionClick(view: View) {
        // The checks run in a fixed order. An accessible pack is selected, a rewarded one shows an
        // ad, and a pro one goes to the use callback. Anything else is logged as a download and
        // refreshed.
        val viewModel = viewModel ?: return
        if (viewModel.isAccessible()) {
            onSelectCallback?.invoke(viewModel.getMarketDetailModel())
        } else if (viewModel.isRewardRequired()) {
            MarketAnalytics.logRewarded(MarketType.STICKER, viewModel.getMarketDetailModel().marketGroupId)
            // Ensure Activity is AppCompatActivity
            if (activity is AppCompatActivity) {
                // The cast requires the view model's model to be a Sticker; otherwise it throws.
                stickerManager.showAd(activity, (viewModel.getMarketDetailModel() as MarketDetailModel.Sticker).marketItem)
            }
        } else if (viewModel.isProRequired()) {
            onUseCallback?.invoke(viewModel.getMarketDetailModel())
        } else {
            MarketAnalytics.logDownload(MarketType.STICKER, viewModel.getMarketDetailModel().marketGroupId)
            viewModel.refresh()
        }
    }

    fun setRewardCallback(listener: (() -> Unit)?) {
        onRewardCallback = listener
    }

    fun setSelectCallback(listener: ((MarketDetailModel) -> Unit)?) {
        onSelectCallback = listener
    }

    fun setUseCallback(listener: ((MarketDetailModel) -> Unit)?) {
        onUseCallback = listener
    }

    private fun updateState(state: StickerMarketDetailFragmentViewState) {
        // executePendingBindings applies the new state at once instead of waiting for the next
        // frame.
        binding.setProductModel(state)
        binding.executePendingBindings()
    }
}
