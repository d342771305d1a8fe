/*
 * Loads the duotone item list once in the background and publishes it, then keeps one selected row
 * and fetches that row's data. Items arrive on the main thread, become unselected CardItemModel
 * rows with no data, and are posted to the list channel. Then the requested item, or else the
 * first row, is selected. Selecting a row posts a CropViewState and starts an ASSET or REMOTE
 * fetch. Each result goes through applyItemUpdate, which writes it into the matching row and posts
 * the focus channel when the row is still selected. All subscriptions live in one
 * CompositeDisposable that is disposed in onCleared.
 */
package app.filter.items

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cache.JapperCache
import app.hdr.HdrResultMapper
import app.hdr.ItemDataResult
import app.hdr.ItemDataResultSource
import app.mask.MaskPipeline
import app.filter.card.CardItemModel
import crop.state2.CropItemState
import crop.state2.CropViewState
import filebox.FileBoxProvider
import layers.LayerLoader
import errorreporting.ErrorLogger
import net.branera.duotonelib.japper.ItemsDataLoader
import net.branera.duotonelib.model.ItemDataModel
import net.branera.duotonelib.model.ItemResponseWrapper
import net.branera.imagedriplib.view.main.model.Origin
import net.branera.duotonelib.ui.DuoToneRequestData
import app.billing.Resource as DataResource
import helpers.DisposableHelper

/**
 * ViewModel for the duotone item list and single-item selection.
 * Holds list state and the selected position, and loads item data per origin.
 */
class FilterItemsViewModel(
    app: Application,
    private val requestData: DuoToneRequestData?,
    hdrLoader: MaskPipeline
) : AndroidViewModel(app) {

    /**
     * Holds every subscription made here. The init subscription is added through DisposableHelper,
     * and the fetch subscriptions are added directly.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    // File box shared by the image loader and the asset data source
    private val repository = FileBoxProvider.createFileCache(app)

    /**
     * Passed as japper to itemsLoader and built over the same file box as assetDataSource.
     */
    private val imageLoader = JapperCache.CacheBuilder(app)
        .setFileBox(repository)
        .build()

    // Loads the item list
    private val itemsLoader = ItemsDataLoader(
        japper = imageLoader,
    )

    /**
     * Used only as the downloader inside hdrRepository.
     */
    private val assetDataSource = LayerLoader(repository)

    // Loads data for ASSET items
    private val hdrSource = HdrResultMapper(
        hdrLoader = hdrLoader
    )

    // Loads data for REMOTE items
    private val hdrRepository: ItemDataResultSource = ItemDataResultSource(
        itemDataDownloader = assetDataSource,
        hdrLoader = hdrLoader
    )

    // List state channel
    private val itemListMutable = MutableLiveData<ItemListViewState>()
    private val itemListLive: LiveData<ItemListViewState> = itemListMutable

    // Selection channel (with animate flag)
    private val selectionMutable = MutableLiveData<CropViewState>()
    private val selectionLive: LiveData<CropViewState> = selectionMutable

    // Focus channel (selected CropItemState updates)
    private val focusMutable = MutableLiveData<CropItemState>()
    private val focusLive: LiveData<CropItemState> = focusMutable

    // Current selected index (-1 = none)
    private var selectedPosition: Int = -1

    val selectionLiveData: LiveData<CropViewState>
        get() = selectionLive

    val focusLiveData: LiveData<CropItemState>
        get() = focusLive

    /**
     * Expects the list to have been posted already; before the first onItemsLoaded the value is
     * null and the !! throws. selectRequestedPost, markSelected and applyItemUpdate all read the
     * list through here.
     */
    fun getItemList(): ItemListViewState {
        return itemListMutable.value!!.copy()
    }

    val itemListLiveData: LiveData<ItemListViewState>
        get() = itemListLive

    /**
     * Read from the focus channel, not from selectedPosition. It stays null until a selected row's
     * fetch succeeds and can name an earlier row while a new fetch is pending.
     */
    val selectedId: String?
        get() {
            return focusMutable.value?.itemViewState?.itemModel?.id
        }

    init {
        // The load runs on the io scheduler and is delivered on the main thread, so setValue in
        // onItemsLoaded runs on the main thread. A failure is only logged.
        val disposable = itemsLoader.loadItemResponseWrapper()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ onItemsLoaded(it) }, { ErrorLogger.log(it) })
        DisposableHelper.add(disposables, disposable)
    }

    /**
     * Loading emissions are ignored, and a missing payload or a null items list leaves all
     * channels untouched.
     */
    private fun onItemsLoaded(result: DataResource<ItemResponseWrapper>) {
        if (result.isLoading) return
        val container = result.data ?: return
        val posts: List<ItemDataModel>? = container.items
        if (posts == null) return

        val mapped = posts.map { post ->
            CardItemModel(
                itemModel = post,
                itemData = null,
                false,
            )
        }
        // With an empty items list the empty state is still posted, but firstOrNull returns and
        // nothing gets selected.
        val state = ItemListViewState(
            changedPosition = 0,
            itemViewStateList = mapped,
        )
        itemListMutable.setValue(state)

        // The list must be posted before this call, because selection reads it through
        // getItemList.
        val requestedApplied = selectRequestedPost(requestData)
        if (!requestedApplied) {
            val first = state.itemViewStateList.firstOrNull() ?: return
            selectItem(position = 0, itemViewState = first)
        }
    }

    private fun fetchRemoteItem(itemViewState: CardItemModel) {
        val disposable = hdrRepository.observeResult(itemViewState.itemModel)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { onRemoteResult(it) }
        disposables.add(disposable)
    }

    private fun onRemoteResult(result: ItemDataResult.FileBoxItemResult) {
        applyItemUpdate(result)
    }

    /**
     * Rows are matched by id. If several rows share the id, each one gets the data, but
     * updatedIndex ends at the last match. The list is posted even when the result failed, so the
     * row can show that state.
     */
    private fun applyItemUpdate(update: ItemDataResult) {
        val currentState = getItemList()
        var updatedIndex = -1
        for ((index, itemState) in currentState.itemViewStateList.withIndex()) {
            val itemModel = itemState.itemModel
            if (itemModel.id == update.itemData.id) {
                itemState.itemData = update
                updatedIndex = index
            }
        }

        itemListMutable.setValue(
            ItemListViewState(
                changedPosition = updatedIndex,
                itemViewStateList = currentState.itemViewStateList,
            ),
        )

        // Focus moves only when the updated row is still the selected one, so a late result for a
        // row the user has left updates the list but not the focus.
        if (update.isSuccess && updatedIndex == selectedPosition) {
            val updatedItem = currentState.itemViewStateList[updatedIndex]
            focusMutable.setValue(CropItemState(updatedItem))
        }
    }

    /**
     * Selecting the current position again does nothing, so no second fetch starts. An origin
     * other than ASSET or REMOTE only marks the selection.
     */
    fun selectItem(position: Int, itemViewState: CardItemModel, animation: Boolean = false) {
        if (position == selectedPosition) return

        markSelected(position, animation)

        when (itemViewState.origin) {
            Origin.ASSET -> fetchAssetItem(itemViewState)
            Origin.REMOTE -> fetchRemoteItem(itemViewState)
            else -> {}
        }
    }

    /**
     * Sets isSelected on every row so exactly the row at position is flagged. It posts the
     * previous index (-1 on the first selection) so the view can redraw both rows, and the
     * animation flag goes out as isReady.
     */
    private fun markSelected(position: Int, animation: Boolean) {
        val previous = selectedPosition
        selectedPosition = position
        val current = getItemList()
        for ((index, itemState) in current.itemViewStateList.withIndex()) {
            itemState.isSelected = index == position
        }
        selectionMutable.setValue(
            CropViewState(
                viewState = current,
                previousIndex = previous,
                selectedIndex = selectedPosition,
                isReady = animation
            )
        )
    }

    /**
     * Disposing here stops pending fetches from calling back into a cleared ViewModel.
     */
    override fun onCleared() {
        DisposableHelper.dispose(disposables)
        super.onCleared()
    }

    /**
     * Returns false when there is no request, no itemId, or no row with that id, and onItemsLoaded
     * then falls back to row 0. A match is selected with animation on.
     */
    fun selectRequestedPost(requestData: DuoToneRequestData?): Boolean {
        if (requestData == null) return false
        val targetId = requestData.itemId
        if (targetId == null) return false

        val currentState = getItemList()
        val index = currentState.itemViewStateList.indexOfFirst {
            it.itemModel.id == targetId
        }
        val selected = currentState.itemViewStateList.getOrNull(index)
        if (index == -1 || selected == null) return false

        selectItem(index, selected, true)
        return true
    }

    /**
     * Used for ASSET rows. The result is delivered on the main thread, like the REMOTE path.
     */
    private fun fetchAssetItem(itemViewState: CardItemModel) {
        val disposable = hdrSource
            .mapToResult(itemViewState.itemModel)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { onAssetResult(it) }
        disposables.add(disposable)
    }

    private fun onAssetResult(result: ItemDataResult.HdrItemResult) {
        applyItemUpdate(result)
    }
}
