/*
 * Holds the drip picker's state: on creation it loads the drip list in the background, publishes
 * it as a DripViewState and selects the first item, then restores a saved selection by drip id.
 * Selecting an item moves the selection marker and starts an asset or remote load according to its
 * origin. Each load result is written back into the shared item list, and when it belongs to the
 * selected item its pictures are decoded and published. Results are observed on the main thread,
 * and every subscription is kept in one CompositeDisposable released in onCleared.
 */
package drip.edit

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cache.JapperCache
import app.billing.Resource as DataResource
import app.drip.ColorResources
import app.drip.files.DripRequestFactory
import app.drip2.DripItem as DripItem2
import app.dripsource.AssetDripSource
import app.dripsource.RemoteDripSource
import app.dripsource.SegmentationSource
import app.filecache2.FileBoxCacheFactory
import drip.load.DripLoadDispatcher
import drip.result.DripLoadResult
import dripselection.DripLoadViewState
import segment.ImageSegmenter
import app.ui.adapter.DripItemState
import app.ui.adapter.DripSelectionState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import net.branera.imagedriplib.DripEditFragmentSavedState
import net.branera.imagedriplib.view.drip.japper.DripDataLoader
import net.branera.imagedriplib.view.drip.model.DripDataModel
import net.branera.imagedriplib.view.drip.model.DripDataWrapper
import net.branera.imagedriplib.view.drip.selection.DripItemViewConfiguration
import net.branera.imagedriplib.view.drip.selection.DripSelectionMode
import net.branera.imagedriplib.view.drip.selection.DripItemViewState
import net.branera.imagedriplib.view.main.model.Origin

class DripEditViewModel(
    segmentationLoader: ImageSegmenter,
    savedState: DripEditFragmentSavedState,
    app: Application
) : AndroidViewModel(app) {

    /**
     * Index of the selected item, -1 until the first selection; selectItem and applyDripUpdate
     * compare against it to skip repeats and to ignore results for items no longer selected.
     */
    private var selectedPosition: Int = -1
    private val mediaManager = FileBoxCacheFactory.createWeekCache(context = app)
    private val downloadManager = FileBoxCacheFactory.createDayCache(context = app)
    private val dripClient = JapperCache.CacheBuilder(app)
        .setFileBox(downloadManager)
        .build()

    private val dripDataLoader = DripDataLoader(dripClient, app.applicationContext)
    private val dripRepository = DripRequestFactory(mediaManager)
    private val assetDripSource = AssetDripSource(segmentationLoader)

    private val remoteDripSource = RemoteDripSource(segmentationLoader, dripRepository)

    private val segmentationSource = SegmentationSource(segmentationLoader)

    private val disposables = CompositeDisposable()
    private val dripListState = MutableLiveData<DripViewState>()
    private val categoryState = MutableLiveData<DripCategoryViewState>()
    private val selectionEvents = MutableLiveData<DripSelectionState>()

    private val selectedItemEvent = MutableLiveData<DripItemState>()
    private val dripLoadDispatcher = DripLoadDispatcher(app.applicationContext)
    private val dripLoadEvent = MutableLiveData<DripLoadViewState>()
    /**
     * Throws if read before the first list load sets dripListState. The data class copy is
     * shallow, so the returned state shares its item list, and changes to items made through it
     * also reach the published state.
     */
    val currentViewState: DripViewState
        get() = dripListState.value!!.copy()

    val dripViewState: LiveData<DripViewState>
        get() = dripListState

    val dripSelectionState: LiveData<DripSelectionState>
        get() = selectionEvents

    val selectedDripItemState: LiveData<DripItemState>
        get() = selectedItemEvent

    /**
     * The selected drip with its decoded pictures, once they have been read.
     */
    val dripLoadState: LiveData<DripLoadViewState>
        get() = dripLoadEvent

    /**
     * False while no selection has been published yet.
     */
    fun isSelectedDripPro(): Boolean = selectionEvents.value?.isPremium() ?: false

    private fun handleLoadedDrips(
        result: DataResource<DripDataWrapper>,
        state: DripEditFragmentSavedState
    ) {
        val viewState = buildViewState(result)
        dripListState.value = viewState
        categoryState.value = DripCategoryViewState(result.data ?: DripDataWrapper.empty())

        // Runs after dripListState is set, because updateSelectedPosition reads currentViewState;
        // an empty list selects nothing.
        viewState.viewStateListDrip.firstOrNull()
            ?.let { selectItem(0, it) }

        // Only a successful load restores the saved drip; if that drip is item 0, selectItem
        // returns early because it is already selected.
        if (result.isSuccess) restoreSavedSelection(state)
    }

    private fun handleAssetDrip(result: DripLoadResult.AssetDripLoadResult) = applyDripUpdate(result)

    private fun handleRemoteDrip(result: DripLoadResult.FileDripLoadResult) = applyDripUpdate(result)

    private fun restoreSavedSelection(state: DripEditFragmentSavedState) {
        val dripId = state.dripId
            ?: return

        val items = currentViewState.viewStateListDrip
        val index = items.indexOfFirst {
            it.getModel().drip.dripId == dripId
        }

        // indexOfFirst gives -1 when no item has the saved id, and getOrNull(-1) is null, so
        // nothing is selected; a restored selection is passed as suppressed.
        items.getOrNull(index)
            ?.let { selectItem(index, it, true) }
    }

    override fun onCleared() {
        val disposables = this.disposables

        // Disposing first keeps pending loads from writing to LiveData once the view model is
        // cleared; the week cache and the drip client are released afterwards.
        if (!disposables.isDisposed) {
            disposables.dispose()
        }

        mediaManager.destroy()
        dripClient.clear()

        super.onCleared()
    }

    fun onDripUnavailable(state: DripLoadResult.NoneDripLoadResult?) {
        throw NullPointerException()
    }

    fun buildViewState(result: DataResource<DripDataWrapper>): DripViewState {
        val dripItems = mutableListOf<DripItem2>()

        result.data?.dripDataModelList?.forEach {
            dripItems.add(DripItemViewState(dripDataModel = it,
                dripLoadResult = null,
                isSelected = false,
                dripItemViewConfiguration = selectionStyle))
        }

        // On the first load selectedPosition is still -1, so every item starts hidden until
        // selectItem marks one.
        dripItems.forEachIndexed { index, dripItem2 ->
            dripItem2.setVisible(index == selectedPosition)
        }

        // changedPosition is -1 here, unlike applyDripUpdate, which sets it to the index of the
        // updated item.
        return DripViewState(changedPosition = -1,
            viewStateListDrip = dripItems,
            status = result.status)
    }

    /**
     * The load runs on the io scheduler, and its result is applied on the main thread through
     * applyDripUpdate.
     */
    fun loadAssetDrip(item: DripItemViewState) {
        disposables.add(assetDripSource
            .load(item.getModel().drip)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                this.handleAssetDrip(it)
            })
    }

    /**
     * Same flow as loadAssetDrip, but through the remote source.
     */
    fun loadRemoteDrip(item: DripItemViewState) {
        disposables.add(remoteDripSource
            .load(item.getModel().drip)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                this.handleRemoteDrip(it)
            })
    }

    fun applyDripUpdate(result: DripLoadResult) {
        val state: DripViewState = currentViewState
        var position = -1

        // Items are matched by drip id and updated in place; if several items share an id, the
        // last matching index becomes position.
        state.viewStateListDrip.forEachIndexed { index, item ->
            if (item.getModel().drip.dripId == result.drip.dripId) {
                item.setState(result)
                position = index
            }
        }

        // Publishes a new state that wraps the same list so observers see which item changed. For
        // example, a result for the drip at index 5 while index 2 is selected only posts
        // changedPosition 5.
        dripListState.value = DripViewState(changedPosition = position,
            viewStateListDrip = state.viewStateListDrip,
            status = state.status)

        // Only a loaded result for the currently selected item publishes the selected item and
        // starts picture decoding; a result for an item selected earlier stops here.
        if (result.isLoaded && position == selectedPosition) {
            selectedItemEvent.value = DripItemState(state.viewStateListDrip[position])
            loadDripBitmaps(result, state.viewStateListDrip[position].getModel())
        }
    }

    /**
     * Decodes the drip and shadow pictures of a loaded drip. Only the final resource is passed on,
     * and only while that drip is still the selected one; a failed decode passes no pictures.
     */
    private fun loadDripBitmaps(result: DripLoadResult, dataModel: DripDataModel) {
        // The filter drops in-progress resources, so only the final one is handled.
        disposables.add(dripLoadDispatcher.load(result)
            .filter { !it.isLoading }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { resource ->
                val selected = currentViewState.viewStateListDrip.getOrNull(selectedPosition)
                // The selection is checked when the pictures arrive, so decoding that finishes
                // after the user picked another drip is dropped.
                if (selected?.getModel()?.drip?.dripId == dataModel.drip.dripId) {
                    dripLoadEvent.value =
                        DripLoadViewState(DripLoadViewState.LoadResult(dataModel, resource.data))
                }
            })
    }

    /**
     * Stroke colour given to every item that buildViewState creates; it is declared before init,
     * so it is set before the list load starts.
     */
    var selectionStyle: DripItemViewConfiguration = DripItemViewConfiguration(
        dripSelectionMode = DripSelectionMode.Stroke(
            ContextCompat.getColor(
                app.applicationContext,
                ColorResources.zenlaNiaColor
            )
        )
    )
        private set

    // Loads the drip list once the view model is created
    init {
        disposables.add(dripDataLoader
            .loadDripData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                handleLoadedDrips(it, savedState)
            })
    }

    fun selectItem(i: Int, dripItemViewState: DripItem2, suppressed: Boolean = false) {

        // Picking the current position again does nothing, so no second load starts.
        if (i == selectedPosition) return

        // The position is updated before the load starts, so applyDripUpdate sees the new
        // selection when the result arrives.
        updateSelectedPosition(i, suppressed)

        when (dripItemViewState.getOrigin()) {
            Origin.NONE -> onDripUnavailable(null)
            // ASSET and REMOTE items must be DripItemViewState, otherwise the cast throws
            // ClassCastException.
            Origin.ASSET -> loadAssetDrip(dripItemViewState as DripItemViewState)
            Origin.REMOTE -> loadRemoteDrip(dripItemViewState as DripItemViewState)
        }
    }

    fun updateSelectedPosition(position: Int, suppressed: Boolean) {
        val oldPosition = selectedPosition
        selectedPosition = position

        val state = currentViewState

        // Only the selected index is made visible, and its drip is marked as no longer new.
        state.viewStateListDrip.forEachIndexed { index, item ->

            item.setVisible(index == selectedPosition)

            if (index == selectedPosition)
                item.getModel().drip.isNew = false
        }

        // For example, moving from 0 to 3 posts old position 0 and new position 3 along with the
        // suppressed flag, which restoreSavedSelection passes as true.
        selectionEvents.value = DripSelectionState(state, oldPosition, selectedPosition, suppressed)
    }

}
