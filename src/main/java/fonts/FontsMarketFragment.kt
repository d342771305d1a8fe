/*
 * Hosts the font list. It gets a fragment-scoped FontsViewModel, pushes each published state into
 * the adapter and the layout binding, and turns row taps into analytics, parent callbacks or
 * download requests. The lifecycle order matters. onCreateView inflates the binding, and
 * onViewCreated attaches the adapter and its callbacks. onActivityCreated, which runs after both,
 * starts observing, so the first state never reaches an adapter without callbacks.
 */
package fonts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.fontdownload.MultipleFontDownloadResponse
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.market.MarketLayouts
import app.market2.MarketAnalytics
import bindings2.FontListBindingBase
import app.market2.MarketDetailListener
import net.branera.marketlibrary.ui.MarketType
import net.branera.marketlibrary.ui.model.MarketDetailModel

/**
 * Lists market fonts and forwards detail and action clicks to the parent fragment, but only when
 * the parent implements MarketDetailListener; otherwise those clicks are dropped.
 */
class FontsMarketFragment : Fragment() {

    companion object {
        /**
         * The argument bundle is always empty.
         */
        fun newInstance() = FontsMarketFragment().apply {
            val args = Bundle()
            arguments = args
        }
    }

    private lateinit var fontsViewModel: FontsViewModel
    private lateinit var binding: FontListBindingBase
    private val adapter = FontsMarketAdapter()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val application = requireActivity().application
        val viewModelFactory = ViewModelProvider.AndroidViewModelFactory(application)
        // Because the owner is this fragment, the same view model instance is returned after the
        // view is recreated, and its loaded list and download states are kept.
        fontsViewModel =
            ViewModelProvider(this, viewModelFactory).get(FontsViewModel::class.java)
        // LiveData sends its current value as soon as observation starts, so the loading state set
        // in the view model's init arrives at once. Using viewLifecycleOwner stops updates when
        // the view is destroyed.
        fontsViewModel.viewState.observe(viewLifecycleOwner,
            Observer {
                applyViewState(it)
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, MarketLayouts.fragment_fonts,

                container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These callbacks are assigned before any state is applied, so every holder created later
        // captures them.
        binding.recyclerView.adapter = adapter
        adapter.onItemClickListener = { onItemClicked(it) }
        adapter.onButtonClickListener = { onItemActionClicked(it) }
    }

    private fun applyViewState(viewState: FontsMarketFragmentViewState) {
        // Each state rebinds the whole list, and the layout binding gets the full state as its
        // presenter.
        adapter.submitItems(viewState.marketItems)
        binding.setPresenter(viewState)
        binding.executePendingBindings()
    }

    private fun onItemClicked(itemViewState: FontsMarketItemViewState) {
        val marketItem = itemViewState.marketItem
        // The detail view is logged even when the parent cannot receive the detail.
        MarketAnalytics.logDetail(MarketType.FONTS, marketItem.marketGroupId)

        (parentFragment as? MarketDetailListener)?.let {
            val fontModel = MarketDetailModel.Font(itemViewState.marketItem)
            it.onDetailSelected(fontModel)
        }
    }

    private fun onItemActionClicked(itemViewState: FontsMarketItemViewState) {
        // Downloaded (or just downloaded) is checked first, so an owned PRO group opens as an
        // update instead of as locked; a tap during a download is ignored, and only the last
        // branch starts a download.
        val downloadResponse = itemViewState.multipleFontDownloadResponse
        if (downloadResponse is MultipleFontDownloadResponse.Loading) return
        if (itemViewState.isDownloaded || downloadResponse is MultipleFontDownloadResponse.Success) {
            (parentFragment as? MarketDetailListener)?.let {
                val fontModel = MarketDetailModel.Font(itemViewState.marketItem)
                it.onDetailUpdated(fontModel)
            }
        } else if (itemViewState.isLockedPro(requireContext())) {
            (parentFragment as? MarketDetailListener)?.let {
                val fontModel =
                    MarketDetailModel.Font(itemViewState.marketItem)
                it.onDetailLoaded(fontModel)
            }
        } else {
            // Only this branch logs a download. Here the group is not downloaded and is either
            // non-PRO or a PRO group while a promo is active.
            MarketAnalytics.logDownload(
                MarketType.FONTS,
                itemViewState.marketItem.marketGroupId)
            // The view model stores each download response on the matching item and republishes
            // the state, so the row's button changes as responses arrive. A second tap is ignored
            // only once a Loading response has been stored.
            fontsViewModel.downloadFont(
                MarketDetailModel.Font(
                    itemViewState.marketItem
                )
            )
        }
    }
}
