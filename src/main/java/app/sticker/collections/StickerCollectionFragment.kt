/*
 * Shows one sticker category as a grid and passes sticker taps on to the parent fragment. onCreate
 * reads the arguments from the fragment Bundle and asks a fragment-scoped CollectionsViewModel to
 * load collections. onCreateView builds the grid and wires the adapter listener, and
 * onActivityCreated observes the view model's state and turns each update into adapter rows. A tap
 * on a not-downloaded row starts its download and logs an analytics event. A tap on a sticker is
 * wrapped in SelectedStickerData and sent to the parent through onResult or onError.
 */
package app.sticker.collections

import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import app.binding3.BaseCollectionBinding
import app.download3.CollectionHeader
import app.events.ResultListener
import app.resources5.DimenRes
import app.resources5.LayoutRes
import app.sticker.collection.CollectionNotDownloadedItem
import net.branera.stickerkeyboardlib.ui.keyboard.collections.model.CollectionFragmentArguments
import net.branera.stickerlibdata.data.Sticker
import smoothscroll.SmoothScrollerFactory
import analytics.StickerEvents
import ui.scroll.FastSelectionItems
import ui.scroll.ViewHideOnScrollListener

class StickerCollectionFragment : Fragment() {

    companion object CollectionFragmentFactory {
        /**
         * Stores the arguments under the key that onCreate reads back; a fragment created without
         * this factory has no such entry, and onCreate then throws.
         */
        fun newInstance(collectionFragmentArguments: CollectionFragmentArguments): Fragment = StickerCollectionFragment().apply {
            val arguments = Bundle()
            arguments.putParcelable("KEY_COLLECTIONS_ARGUMENTS", collectionFragmentArguments)
            this.arguments = arguments
        }
    }

    private val adapter = StickerCollectionAdapter()
    private lateinit var viewModel: CollectionsViewModel
    private lateinit var binding: BaseCollectionBinding
    /**
     * Stays null unless an activity is attached when onActivityCreated runs.
     */
    private var scroller: LinearSmoothScroller? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing with the view lifecycle owner ties updates to the current view, so state is
        // applied only while binding is live.
        viewModel.collectionsLiveData.observe(viewLifecycleOwner) { state ->
            applyCollectionState(state)
        }
        activity?.let {
            scroller = SmoothScrollerFactory.create(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! makes a missing Bundle or key fail here with a NullPointerException.
        val arguments = arguments?.getParcelable<CollectionFragmentArguments>("KEY_COLLECTIONS_ARGUMENTS")!!
        // The view model is scoped to this fragment; loadCollections is called again on every
        // onCreate.
        viewModel = ViewModelProviders.of(this).get(CollectionsViewModel::class.java)
        viewModel.loadCollections(arguments)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, LayoutRes.fragment_sticker_collection, container, false)
        binding.recyclerView.adapter = adapter
        // viewModel is already assigned because onCreate runs before onCreateView.
        setupGridLayout()
        adapter.setListener(object : StickerCollectionAdapter.CollectionItemListener {

            override fun onStickerSelected(stickerItem: Sticker) {
                val parent = parentFragment
                if (parent is ResultListener) {
                    // The category id sent to the parent comes from collectionKey.
                    val categoryId = viewModel.collectionKey
                    val collectionId = viewModel.findCollectionIdForSticker(stickerItem)
                    val isPremium = viewModel.hasPendingUpdate(collectionId)
                    val stickerData = SelectedStickerData(categoryId, collectionId, isPremium, stickerItem)
                    // If isPremium is true and the collection is not downloaded, the data goes to
                    // onResult; any other case, such as isPremium false, goes to onError.
                    if (isPremium && !viewModel.isCollectionDownloaded(collectionId)) {
                        parent.onResult(stickerData)
                    } else {
                        parent.onError(stickerData)
                    }
                }
            }

            override fun onCollectionNotDownloaded(collectionNotDownloadedItem: CollectionNotDownloadedItem) {
                viewModel.downloadCollection(collectionNotDownloadedItem)
                Analytics.logEvent(StickerEvents.createCollectionDownloadedEvent(collectionNotDownloadedItem.collectionEntity))
            }
        })
        setupFastSelection()
        return binding.root
    }

    // The fast selection tab bar is only shown for category "1".
    private fun setupFastSelection() {
        val arguments = viewModel.arguments
        val categoryId = arguments?.categoryId
        if (categoryId != "1") {
            binding.tabView.visibility = View.GONE
        } else {
            // Top padding equal to the tab height, with clipToPadding turned off, lets rows scroll
            // under the bar while the first row starts below it.
            binding.recyclerView.setPadding(0, resources.getDimension(DimenRes.size_fast_selection_tab).toInt(), 0, 0)
            binding.recyclerView.clipToPadding = false
            binding.tabView.setSelectionItemList(FastSelectionItems.create())
            binding.tabView.setOnSelectionListener { collectionIndex ->
                scrollToCollection(collectionIndex)
            }
            binding.recyclerView.addOnScrollListener(ViewHideOnScrollListener(binding.tabView, resources.getDimension(DimenRes.size_fast_selection_tab)))
        }
    }

    private fun setupGridLayout() {
        val arguments = viewModel.arguments
        // Without arguments no layout manager is set, and the RecyclerView lays out no rows.
        if (arguments != null) {
            val gridLayoutManager = GridLayoutManager(context, arguments.spanCount)
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Every row except a sticker spans the full width.
                override fun getSpanSize(position: Int): Int {
                    // With spanCount 4, a header takes all 4 cells and each sticker takes 1, so
                    // stickers sit four to a line.
                    return when (adapter.getItemViewType(position)) {
                        StickerCollectionAdapter.TYPE_HEADER,
                        StickerCollectionAdapter.TYPE_FETCHING,
                        StickerCollectionAdapter.TYPE_DOWNLOADING,
                        StickerCollectionAdapter.TYPE_NOT_DOWNLOADED -> arguments.spanCount
                        else -> 1
                    }
                }

            }
            binding.recyclerView.layoutManager = gridLayoutManager
        }
    }

    // Smoothly scrolls to the header of the collection at the given index.
    private fun scrollToCollection(collectionIndex: Int) {
        // currentIndex counts the headers seen so far and starts at -1, so the first header is
        // index 0. For rows [header, sticker, sticker, header, sticker] and collectionIndex 1, the
        // second header is found at position 3.
        var currentIndex = -1
        var resultIndex = -1
        val items = adapter.getItems()
        for (currentItem in 0 until adapter.itemCount) {
            if (items[currentItem] is CollectionHeader) {
                currentIndex++
                if (collectionIndex == currentIndex) {
                    resultIndex = currentItem
                    break
                }
            }
        }
        // An index beyond the last header leaves resultIndex at -1, and no scroll happens.
        if (resultIndex != -1) {
            scroller?.targetPosition = resultIndex
            binding.recyclerView.layoutManager?.startSmoothScroll(scroller)
        }
    }

    private fun applyCollectionState(state: StickerCollectionViewState) {
        // The size is set before the rows, so the new rows bind with the new size.
        adapter.setImagePreviewSize(state.stickerPreviewSize)
        // context!! throws if the fragment is no longer attached when state arrives.
        adapter.setStickers(state.buildItems(context!!))
    }
}
