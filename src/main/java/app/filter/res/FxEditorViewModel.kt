/*
 * Keeps the state of an fx picker. It loads the fx catalogue once and turns it into a list whose
 * first entry is a none item. Selecting an entry updates the selection flags, publishes a
 * selection change and starts a load through one of three sources, chosen by the entry's origin.
 * Every source's state is applied on the main thread by applyFxResult, which stores it on the
 * matching entry and republishes the list. A result is emitted only when a completed state belongs
 * to the entry that is still selected. The field selectedIndex ties selection, scroll requests and
 * results together, and all subscriptions are released in onCleared.
 */
package app.filter.res

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cache.JapperCache
import app.fx.FxRequestBuilder
import app.fx2.FxCompletedSource
import app.fx2.FxItemState
import app.fx2.FxItemState.CompletedState
import app.fx2.FxItemState.ReadyState
import app.fx2.FxItemState.ResponseState
import app.fx2.FxItemStateMapper
import app.fx2.FxReadySource
import app.fxselection.FxItemRequest
import app.fxselection.FxListViewState
import app.fxselection.SelectedItemLoadingStatus
import app.filebox.FileBoxCacheFactory
import app.billing.Resource as DataResource
import app.selection.ui.FxItemViewState
import app.selection.ui.ImageFxItemViewState
import app.selection.ui.NoneFxItemViewState
import app.storage.FileBox
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import net.branera.imagefxlib.ImageFxRequestData
import net.branera.imagefxlib.japper.FXDataLoader
import net.branera.imagefxlib.model.FXDataModel
import net.branera.imagefxlib.model.FXDataWrapper
import net.branera.imagedriplib.view.main.model.Origin
import net.branera.imagefxlib.selection.FXItemViewConfiguration

/**
 * data is the incoming request: once the catalogue loads successfully, its fxId, if any, is
 * selected again, and the request is passed along with results.
 */
class FxEditorViewModel(app: Application, data: ImageFxRequestData?) : AndroidViewModel(app) {

    private val application: Application = app
    /**
     * Weekly cache behind the remote request builder; it is destroyed in onCleared.
     */
    private val fileBox: FileBox = FileBoxCacheFactory.createWeeklyCache(application)
    /**
     * Daily cache, used only as the image loader's file store.
     */
    private val cacheBox: FileBox = FileBoxCacheFactory.createDailyCache(application)
    private val imageLoader: JapperCache = JapperCache.CacheBuilder(application)
        .setFileBox(cacheBox)
        .build()
    private val fxDataLoader: FXDataLoader = FXDataLoader(imageLoader)
    private val fxRepository: FxRequestBuilder = FxRequestBuilder(fileBox)

    /**
     * One source per origin: asset entries get a completed state, remote entries are mapped
     * through the repository, and the none entry gets a ready state.
     */
    private val assetFxSource = FxCompletedSource()
    private val remoteFxSource = FxItemStateMapper(fxRepository)
    private val defaultFxSource = FxReadySource()
    private val disposables = CompositeDisposable()

    /**
     * Latest published list; currentList reads a copy of it, so methods always work from the
     * newest value.
     */
    private val fxListState = MutableLiveData<ImageFxViewState>()
    private val wrapperState = MutableLiveData<FxDataWrapperState>()

    private val selectionChange = MutableLiveData<FxListViewState>()
    /**
     * Fires only for a completed state whose entry is selected when the state arrives.
     */
    private val resultEvent = MutableLiveData<FxItemRequest>()

    /**
     * List index of the selected entry; it stays -1 until the first selectItem, which runs as soon
     * as the catalogue loads.
     */
    private var selectedIndex = -1
    /**
     * One configuration object, shared by every item view state that buildFxList creates.
     */
    val selection = FXItemViewConfiguration()
    /**
     * Set when a load state arrives for the entry that is currently selected.
     */
    private val scrollRequest = MutableLiveData<SelectedItemLoadingStatus>()
    val scrollRequests: LiveData<SelectedItemLoadingStatus> = scrollRequest

    /**
     * The catalogue loads on the io scheduler and is handled on the main thread, so the LiveData
     * values can be set directly.
     */
    init {
        disposables.add(fxDataLoader.loadFXData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { handleFxDataLoaded(data, it) })
    }

    private fun handleFxDataLoaded(data: ImageFxRequestData?, data1: DataResource<FXDataWrapper>) {
        val imageFxViewState = buildFxList(data1)
        fxListState.value = imageFxViewState
        wrapperState.value = FxDataWrapperState(data1.data ?: FXDataWrapper.empty())
        // first() is the none entry that buildFxList always adds. On the first load selectedIndex
        // is still -1, so this selection goes ahead and starts the default load.
        selectItem(0, imageFxViewState.viewStateListFx.first())

        // The requested fxId is looked up only on success; after a failure the none entry stays
        // selected.
        if (data1.isSuccess) {
            restoreSelection(data)
        }
    }

    private fun handleAssetResult(data: ImageFxRequestData?, fxItemState: CompletedState) {
        applyFxResult(fxItemState, data)
    }

    fun loadAssetFx(state: ImageFxItemViewState, requestData: ImageFxRequestData?) {
        disposables.add(assetFxSource
            .emitCompletedState(state.fxDataModel.fx)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { item -> handleAssetResult(requestData, item) }
        )
    }

    private fun handleDefaultResult(data: ImageFxRequestData?, it: ReadyState) {
        applyFxResult(it, data)
    }

    fun loadDefaultFx(state: NoneFxItemViewState, requestData: ImageFxRequestData?) {
        disposables.add(defaultFxSource
            .emitReadyState(state.fxDataModel.fx)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { item -> handleDefaultResult(requestData, item) })
    }

    private fun handleRemoteResult(data: ImageFxRequestData?, it: ResponseState) {
        applyFxResult(it, data)
    }

    fun loadRemoteFx(state: ImageFxItemViewState, requestData: ImageFxRequestData?) {
        disposables.add(remoteFxSource
            .observeItemState(state.fxDataModel.fx)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { item -> handleRemoteResult(requestData, item) })
    }

    /**
     * Example: the selected entry is at index 2 and a completed state arrives for its fxId. The
     * entry stores the state, a scroll request is posted, the list is republished with index 2 and
     * a result fires. If the user had moved to index 3 in the meantime, only the stored state and
     * the republished list change.
     */
    private fun applyFxResult(it: FxItemState, data: ImageFxRequestData?) {
        val currentList = currentList
        // Local index, shadowing the field. It stays -1 when no entry matches, and the republished
        // list then carries -1.
        var selectedIndex = -1

        currentList?.viewStateListFx
            ?.forEachIndexed { index, item ->
                if (item.fxDataModel.fx.fxId == it.getFxItem().fxId) {
                    item.fxLoadResult = it
                    if (index == this.selectedIndex) {
                        scrollRequest.value = SelectedItemLoadingStatus(item)
                    }
                    // If several entries share the fxId, the last one wins.
                    selectedIndex = index
                }
            }

        currentList
            ?.let { fxLiveData -> ImageFxViewState(selectedIndex, fxLiveData.viewStateListFx, fxLiveData.status) }
            ?.let { fxListState.value = it }

        if (it.isCompleted() && selectedIndex == this.selectedIndex && currentList != null)
            resultEvent.value = FxItemRequest(currentList.viewStateListFx[selectedIndex], data)
    }

    /**
     * fxId marks a selection made from the request's fxId and is forwarded in the selection
     * change; requestData is carried through to the result event.
     */
    fun selectItem(index: Int, fxItemViewState: FxItemViewState, fxId: Boolean = false, requestData: ImageFxRequestData? = null) {
        // Selecting the current index again does nothing, so no load restarts.
        if (index == selectedIndex) {
            return
        }

        updateSelection(index, fxId)
        // The casts depend on origin matching the state type: NONE entries are
        // NoneFxItemViewState, and ASSET and REMOTE entries are ImageFxItemViewState.
        when (fxItemViewState.origin) {
            Origin.NONE -> loadDefaultFx(fxItemViewState as NoneFxItemViewState, requestData)
            Origin.ASSET -> loadAssetFx(fxItemViewState as ImageFxItemViewState, requestData)
            Origin.REMOTE -> loadRemoteFx(fxItemViewState as ImageFxItemViewState, requestData)
        }
    }

    fun updateSelection(index: Int, fxId: Boolean) {
        val oldIndex = selectedIndex
        selectedIndex = index

        // The field is already updated; without a published list, the flags and the change event
        // are skipped.
        currentList.let {
            if (it == null) return

            it.viewStateListFx.forEachIndexed { listIndex, item ->
                item.isSelected = listIndex == index
            }

            // Carries both the old and the new index, for example -1 and 0 on the first load.
            selectionChange.value = FxListViewState(it, oldIndex, selectedIndex, fxId)
        }
    }

    /**
     * Disposing first stops any pending load from calling its handler; only after that are the
     * weekly cache destroyed and the image loader cleared.
     */
    override fun onCleared() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }

        fileBox.destroy()
        imageLoader.clear()
        super.onCleared()
    }

    /**
     * Position 0 is always a none entry with an empty model, followed by one entry per catalogue
     * model; a failed load with no data gives a one-entry list.
     */
    private fun buildFxList(data: DataResource<FXDataWrapper>): ImageFxViewState {
        val list = ArrayList<FxItemViewState>()
        list.add(NoneFxItemViewState(FXDataModel.empty(), null, false, selection))
        val wrapper: FXDataWrapper? = data.data

        wrapper?.fxDataModelList?.forEach {
            list.add(ImageFxItemViewState(it, null, false, selection))
        }

        // Flags follow the field selectedIndex; on the first load it is -1, so no entry starts
        // flagged.
        list.forEachIndexed { i, item -> item.isSelected = i == selectedIndex }
        return ImageFxViewState(-1, list, data.status)
    }

    fun getFxDataWrapperLiveData(): LiveData<FxDataWrapperState> = wrapperState

    fun getFxListLiveData(): LiveData<ImageFxViewState> = fxListState

    fun getSelectionChangeLiveData(): LiveData<FxListViewState> = selectionChange

    fun getResultLiveData(): LiveData<FxItemRequest> = resultEvent

    /**
     * Null before the list exists, or while the index is -1 or out of range.
     */
    fun getSelectedFxId(): String? {
        currentList ?: return null
        return if (selectedIndex < 0 || selectedIndex >= currentList!!.viewStateListFx.size) {
            null
        } else currentList!!.viewStateListFx[selectedIndex].fxDataModel.fx.fxId
    }

    /**
     * Each read takes a fresh copy of the latest published value, or null before the catalogue
     * loads.
     */
    val currentList: ImageFxViewState?
        get() {
            return fxListState.value?.copy()
        }

    /**
     * Selects the entry whose fxId matches the request and passes fxId = true, so the selection
     * change shows that it came from the request.
     */
    private fun restoreSelection(data: ImageFxRequestData?) {
        if (data == null || data.fxId == null) return
        currentList ?: return

        val position = currentList!!.viewStateListFx.indexOfFirst { it.fxDataModel.fx.fxId == data.fxId }
        val state = currentList!!.viewStateListFx.getOrNull(position)
        if (position == -1 || state == null) return
        selectItem(position, state, fxId = true, requestData = data)
    }

    /**
     * A recorded change whose current item is null returns false.
     */
    fun isFxSelected(): Boolean {
        // With no selection change recorded yet, the "none" item counts as selected
        return selectionChange.value?.let { it.currentItem?.origin == Origin.NONE } ?: true
    }
}
