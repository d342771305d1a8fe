/*
 * Shows one font market item and turns its button clicks into host callbacks. newInstance stores
 * the model in the arguments, onCreateView inflates the binding, onViewCreated wires the back and
 * action views, and onActivityCreated creates the fragment-scoped view model, seeds it with the
 * model and observes its state. Each emitted view state is pushed into the binding. The action
 * click either hands the model to the host's use or unlock callback or starts a download in the
 * view model, whose resulting state flows back through the same observer.
 */
package fontmarket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import net.branera.marketlibrary.ui.MarketType
import net.branera.marketlibrary.ui.model.MarketDetailModel
import app.market.MarketLayouts
import bindings2.DetailAppBarBindingBase
import app.market2.MarketAnalytics

class FontMarketDetailFragment : Fragment() {
    private lateinit var binding: DetailAppBarBindingBase
    private lateinit var fontMarketDetailViewModel: FontMarketDetailViewModel
    /**
     * These callbacks are supplied by the host; while any of them is null, the matching click does
     * nothing.
     */
    private var onUnlockClick: ((MarketDetailModel) -> Unit)? = null
    private var onUseClick: ((MarketDetailModel) -> Unit)? = null
    private var onCloseClick: (() -> Unit)? = null

    val font: MarketDetailModel.Font
        get() = arguments?.getParcelable<MarketDetailModel.Font>("KEY_BUNDLE_MARKET_DETAIL_MODEL")!!

    fun setOnCloseClick(click: (() -> Unit)?) {
        onCloseClick = click
    }

    fun setOnUseClick(click: ((MarketDetailModel) -> Unit)?) {
        onUseClick = click
    }

    fun setOnUnlockClick(click: ((MarketDetailModel) -> Unit)?) {
        onUnlockClick = click
    }

    private fun updateViewState(viewState: FontMarketDetailFragmentViewState) {
        binding.setDetailModel(viewState)
        // Applies the new values to the views now rather than on the next frame.
        binding.executePendingBindings()
    }

    private fun handleCloseClick(view: View) {
        onCloseClick?.invoke()
    }

    /**
     * Uses downloaded fonts, asks to unlock pro fonts, or starts the download.
     */
    private fun handleActionClick(view: View) {
        // Installed fonts are checked first, so a downloaded pro font goes to the use callback
        // rather than to unlock.
        if (fontMarketDetailViewModel.isInstalled()) {
            onUseClick?.invoke(fontMarketDetailViewModel.detailModel)
        } else if (fontMarketDetailViewModel.requiresPurchase()) {
            onUnlockClick?.invoke(fontMarketDetailViewModel.detailModel)
        } else {
            MarketAnalytics.logDetail(
                MarketType.FONTS,
                fontMarketDetailViewModel.detailModel.marketGroupId
            )
            fontMarketDetailViewModel.downloadFonts()
        }
    }

    fun refreshState() {
        fontMarketDetailViewModel.refresh()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val application = requireActivity().application

        // The provider is keyed to this fragment, so the view model survives configuration
        // changes; setMarketDetail then replaces its state with a fresh one on each call, dropping
        // any earlier download response.
        fontMarketDetailViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))
            .get(FontMarketDetailViewModel::class.java)

        fontMarketDetailViewModel.setMarketDetail(font)

        fontMarketDetailViewModel.viewStateLiveData.observe(viewLifecycleOwner) {
            updateViewState(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            MarketLayouts.fragment_market_detail, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.setOnClickListener {
            handleCloseClick(it)
        }

        binding.backgroundLayout.setOnClickListener {
            handleActionClick(it)
        }
    }

    companion object {

        fun newInstance(marketDetailModel: MarketDetailModel): FontMarketDetailFragment {
            return FontMarketDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("KEY_BUNDLE_MARKET_DETAIL_MODEL", marketDetailModel)
                }
            }
        }
    }
}
