/*
 * Shows the sticker market list in a RecyclerView and passes clicks up to the parent fragment.
 * onCreateView inflates the binding, onViewCreated attaches the adapter and its two click
 * callbacks, and onActivityCreated gets the view model and hands each emitted state to the
 * adapter. Opening or updating a detail reaches the parent only when it implements
 * MarketDetailListener.
 */
package sticker.market

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.market.MarketLayouts
import app.market2.MarketAnalytics
import app.market2.MarketDetailListener
import bindings2.StickerListBindingBase
import net.branera.marketlibrary.ui.MarketType
import net.branera.marketlibrary.ui.model.MarketDetailModel

class StickersFragment : Fragment() {

    companion object Factory {
        /**
         * The arguments Bundle is empty.
         */
        fun newInstance(): StickersFragment = StickersFragment().apply {
            arguments = Bundle()
        }
    }

    private lateinit var binding: StickerListBindingBase
    private lateinit var stickersViewModel: StickersViewModel
    private val adapter = StickersMarketAdapter()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is scoped to this fragment and built with the application-backed factory,
        // so it lives as long as the fragment's ViewModelStore.
        stickersViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        ).get(StickersViewModel::class.java)
        // Using viewLifecycleOwner stops delivery once the view is destroyed; LiveData also
        // replays its current value, so the adapter receives the initial empty state at once.
        stickersViewModel.stateLiveData.observe(viewLifecycleOwner, Observer(::dispatchStickerChanged))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            MarketLayouts.fragment_stickers,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        // Primary clicks always open the detail; what a secondary click does depends on download
        // state.
        adapter.primaryClickListener = ::onStickerSelected
        adapter.secondaryClickListener = ::onStickerToggled
    }

    private fun dispatchStickerChanged(event: StickerMarketItemChangedEvent) {
        adapter.updateItems(event)
    }

    private fun onStickerSelected(item: StickersMarketItemViewState) {
        // If the parent fragment does not implement MarketDetailListener, the click is only
        // logged.
        MarketAnalytics.logDetail(MarketType.STICKER, item.marketItem.marketGroupId)
        (parentFragment as? MarketDetailListener)?.onDetailSelected(
            MarketDetailModel.Sticker(
                item.marketItem
            )
        )
    }

    private fun onStickerToggled(item: StickersMarketItemViewState) {
        // A downloaded sticker asks the parent to update its detail without logging; one not yet
        // downloaded is logged and opened the same way as a primary click.
        if (item.isDownloaded) {
            (parentFragment as? MarketDetailListener)?.onDetailUpdated(
                MarketDetailModel.Sticker(
                    item.marketItem
                )
            )
        } else {
            MarketAnalytics.logDetail(MarketType.STICKER, item.marketItem.marketGroupId)
            (parentFragment as? MarketDetailListener)?.onDetailSelected(
                MarketDetailModel.Sticker(
                    item.marketItem
                )
            )
        }
    }
}
