/*
 * Drives an image poster item list. On creation it loads the item data on an io thread, turns each
 * emission into a ViewState, and once loading ends selects the requested item or else the first
 * one. Selecting a row flags it, emits an ItemListState with the old and new positions, then loads
 * that row through the asset or remote loader chosen by its origin. Each load result is written
 * into the matching row and republished, and a completed result for the selected row also feeds
 * the detail live data. Any selection call needs the first ViewState to be published, since
 * getCurrentViewState reads it.
 */
package app.editor2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.filebox.alt.FileBoxCacheProvider
import app.filter.gpu.GpuImageLoader
import app.filter.gpu.LoadResult
import app.poster.ImageItemState
import app.poster.ImageItemViewState
import app.poster2.PosterRequestBuilder
import app.poster.loading.ItemDataLoader
import app.poster.loading.ItemLoadResult
import app.poster.loading.ItemPreviewLoader
import app.itemstate.ItemListState
import app.itemstate.ItemState
import app.segmentation4.SegmentationProcessor
import helpers.DisposableHelper
import net.branera.imageposterlib.japper.DataLoader
import net.branera.imageposterlib.model.MappedResponseData
import net.branera.imagedriplib.view.main.model.Origin
import net.branera.imageposterlib.ui.ImagePosterRequestData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.billing.Resource as DataResource

class ImagePosterViewModel(
    segmentationLoader: SegmentationProcessor,
    gpuImageLoader: GpuImageLoader,
    data: ImagePosterRequestData?,
    private val app: Application,
) : AndroidViewModel(app) {

    /**
     * Holds the data subscription and every item load. It is disposed in onCleared so no callback
     * posts to live data after the model is cleared.
     */
    private val disposables = CompositeDisposable()

    /**
     * Created per model from the application and destroyed in onCleared. It feeds
     * PosterRequestBuilder, which maskLoader receives.
     */
    private val dataSource = FileBoxCacheProvider.createWeeklyCache(app)
    private val dataLoader = DataLoader(app.applicationContext)
    private val itemFactory = PosterRequestBuilder(dataSource)

    //<editor-fold desc="Backing data">
    private val segmentationGpuLoader = ItemPreviewLoader(
        segmentationLoader,
        gpuImageLoader
    )
    /**
     * maskLoader serves REMOTE rows and segmentationGpuLoader serves ASSET rows, both reached
     * through selectPosition.
     */
    private val maskLoader = ItemDataLoader(
        segmentationLoader,
        itemFactory,
        gpuImageLoader
    )

    //</editor-fold>

    //<editor-fold desc="Live data objects">
    private val viewStateLiveData = MutableLiveData<ViewState>()
    /**
     * Emits on every selection change with the old and new positions and the force flag.
     */
    private val changeLiveData: MutableLiveData<ItemListState> =
        MutableLiveData<ItemListState>()
    /**
     * Receives an ItemState only when the selected row's load completes.
     */
    private val detailLiveData: MutableLiveData<ItemState> = MutableLiveData<ItemState>()
    //</editor-fold>

    private var selectedPosition = -1
    /**
     * Read from the last emitted selection state, not from selectedPosition. It is null before any
     * selection or when no row is flagged.
     */
    val selectedItemId: String?
        get() {
            val changed: ItemListState = changeLiveData.value ?: return null

            val items = changed.viewState?.itemViewStateList ?: return null

            return items
                .find { it.isSelected }
                ?.item?.itemId
        }

    init {
        val d = dataLoader
            .loadData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                val viewState = buildViewState(result)

                // Published before selecting because selectFromRequest and selectPosition read it
                // through getCurrentViewState, which fails on a missing value.
                viewStateLiveData.value = viewState

                // Waits for a non-loading emission, and the requested item takes priority over
                // position 0. On later emissions selectPosition returns early when the position is
                // unchanged, so the row is not reloaded.
                if (!result.isLoading && !selectFromRequest(data)) {
                    val itemToSelect = viewState.itemViewStateList.firstOrNull()
                    itemToSelect?.let {
                        selectPosition(0, it)
                    }
                }
            },
                {
                    // Load errors are ignored
                })

        DisposableHelper.add(disposables, d)
    }

    /**
     * Reuses a finished result whose bitmap is still usable. Otherwise it loads through
     * segmentationGpuLoader and hands each emission to updateItemResult on the main thread.
     */
    fun loadAssetImage(item: ImageItemViewState) {
        // Check if result is available already
        item.itemLoadResult?.let { result ->
            if (result.isComplete
                && result.gpuImageLoadResult is LoadResult.LoadSuccess
            ) {
                val bitmap = (result.gpuImageLoadResult as LoadResult.LoadSuccess).bitmap
                // A recycled bitmap cannot be drawn, so it falls through to a fresh load.
                if (bitmap != null && !bitmap.isRecycled) {
                    updateItemResult(result)
                    return
                }
            }
        }
        val d = segmentationGpuLoader
            .load(item.item)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { updateItemResult(it) }

        disposables.add(d)

    }

    /**
     * Uses the same reuse check as loadAssetImage, but fresh loads go through maskLoader.
     */
    fun loadRemoteImage(item: ImageItemViewState) {
        // Check if result is available already
        item.itemLoadResult?.let { result ->
            if (result.isComplete
                && result.gpuImageLoadResult is LoadResult.LoadSuccess
            ) {
                val bitmap = (result.gpuImageLoadResult as LoadResult.LoadSuccess).bitmap
                if (bitmap != null && !bitmap.isRecycled) {
                    updateItemResult(result)
                    return
                }
            }
        }

        val d = maskLoader
            .load(item.item)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { updateItemResult(it) }

        disposables.add(d)
    }

    /**
     * Writes the result into every row whose itemId matches. These rows are shared with the
     * published value because copy is shallow. If several rows match, the last index becomes
     * changedPosition, and no match leaves it at -1.
     */
    fun updateItemResult(result: ItemLoadResult) {
        val viewState = getCurrentViewState()
        var changedPosition = -1

        viewState.itemViewStateList.forEachIndexed { index, imageItemState ->
            if (imageItemState.item.itemId == result.item.itemId) {
                imageItemState.itemLoadResult = result
                changedPosition = index
            }
        }
        // A new ViewState is published so observers see the change, and changedPosition tells them
        // which row to refresh; for example, a result for the third row gives 2.
        viewStateLiveData.value =
            ViewState(
                changedPosition,
                viewState.itemViewStateList,
                viewState.status
            )

        // Partial results only update the list. For example, with selectedPosition 2, only a
        // complete result for row 2 reaches the detail live data.
        if (result.isComplete && changedPosition == selectedPosition) {
            detailLiveData.value =
                ItemState(
                    viewState.itemViewStateList[changedPosition]
                )
        }


    }

    /**
     * Selecting the current position does nothing, so repeat selections don't restart loads.
     * Origins other than ASSET and REMOTE only move the selection, and the casts expect
     * ImageItemViewState rows.
     */
    fun selectPosition(position: Int, itemViewState: ImageItemState, force: Boolean = false) {
        if (position == selectedPosition) {
            return
        }

        updateSelection(position, force)

        when (itemViewState.origin) {
            Origin.ASSET -> loadAssetImage(itemViewState as ImageItemViewState)
            Origin.REMOTE -> loadRemoteImage(itemViewState as ImageItemViewState)
            else -> {}
        }
    }

    /**
     * Flags only the row at position as selected, mutating the shared rows in place, then emits
     * the move on changeLiveData. A position outside the list flags no row.
     */
    fun updateSelection(position: Int, force: Boolean) {
        // Kept so ItemListState can report the move, for example from -1 to 0 on the first
        // automatic selection.
        val oldPosition = selectedPosition
        selectedPosition = position

        val viewState = getCurrentViewState()

        viewState.itemViewStateList.forEachIndexed { index, itemViewState ->

            itemViewState.isSelected = (index == position)
        }

        val itemListState = ItemListState(
            viewState, oldPosition,
            selectedPosition, force
        )
        changeLiveData.value = itemListState
    }

    override fun onCleared() {

        // Subscriptions are disposed before the data source that maskLoader's request builder
        // holds is destroyed.
        DisposableHelper.dispose(disposables)
        dataSource.destroy()

        super.onCleared()
    }

    /**
     * Wraps each item in a fresh row with no load result, so earlier results are not carried over,
     * and absent data gives an empty list. The selection flag is reapplied from selectedPosition,
     * and a changedPosition of -1 names no single row.
     */
    fun buildViewState(result: DataResource<MappedResponseData>): ViewState {
        val itemViewStates = mutableListOf<ImageItemState>()

        result.data?.items
            ?.forEach { item ->
                itemViewStates.add(
                    ImageItemViewState(
                        item,
                        null,
                        false
                    )
                )
            }

        itemViewStates.forEachIndexed { index, itemViewState ->
            itemViewState.isSelected = (index == selectedPosition)
        }

        return ViewState(-1, itemViewStates, result.status)
    }

    fun getDetailLiveData(): LiveData<ItemState> {
        return detailLiveData
    }

    /**
     * Returns false when there is no request, no itemId or no matching row. Otherwise it selects
     * the match with force set and returns true.
     */
    fun selectFromRequest(data: ImagePosterRequestData?): Boolean {
        if (data == null) {
            return false
        }

        if (data.itemId == null) {
            return false
        }

        val state = getCurrentViewState()

        var imageIndex = state.itemViewStateList.indexOfFirst { item ->
            item.item.itemId == data.itemId
        }

        val item = state.itemViewStateList.getOrNull(imageIndex)
        if (imageIndex == -1 || item == null) {
            return false
        }

        selectPosition(imageIndex, item, true)

        return true
    }

    fun getViewStateLiveData(): LiveData<ViewState> {
        return viewStateLiveData
    }

    fun getCurrentViewState(): ViewState {
        // Throws if no ViewState has been published yet. The copy is shallow, so its list and rows
        // are the live ones.
        return viewStateLiveData.value!!.copy()
    }

    fun getChangeLiveData(): LiveData<ItemListState> {
        return changeLiveData
    }

}
