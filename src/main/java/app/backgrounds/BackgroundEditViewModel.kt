/*
 * Drives a background picker. It loads the background catalogue once at construction, turns it
 * into an item list headed by a "none" entry, and publishes list, selection, scroll and
 * decoded-picture updates through LiveData. Selecting an item sends it by Origin to one of three
 * loaders; their events run on the io scheduler and are handled on the main thread, where
 * updateSelection attaches each one to its matching item. An event triggers a scroll and a bitmap
 * decode only when it is ready and its item is still selected. Every step reads
 * backgroundListState and selectedPosition, and onCleared releases all subscriptions from one
 * CompositeDisposable.
 */
package app.backgrounds

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.background4.BackgroundState
import app.background4.CombinedBackgroundLoader
import app.background4.FallbackStateLoader
import app.background4.SegmentationStateLoader
import app.backgroundtab.BackgroundItemHolder
import app.backgroundtab.BackgroundTabViewState
import app.cache.JapperCache
import app.billing.Resource as DataResource
import app.drip.ColorResources
import segment.ImageSegmenter
import backgroundselection.BackgroundLoadViewState
import background2.BackgroundItemViewState
import background2.NoneBackgroundItemViewState
import filebox.cache.FileBoxCacheFactory
import net.branera.imagedriplib.DripEditFragmentSavedState
import net.branera.imagedriplib.view.background.japper.BackgroundDataLoader
import net.branera.imagedriplib.view.background.model.BackgroundDataModel
import net.branera.imagedriplib.view.background.model.BackgroundDataWrapper
import net.branera.imagedriplib.view.background.selection.BackgroundItemViewConfiguration
import net.branera.imagedriplib.view.background.selection.BackgroundSelectionMode
import net.branera.imagedriplib.view.background.selection.ImageBackgroundItemViewState
import net.branera.imagedriplib.view.main.model.Origin

/**
 * segmentationLoader is shared by all three state loaders. savedState is read only once a
 * catalogue emission has finished loading, to reselect the background it names.
 */
class BackgroundEditViewModel(
    segmentationLoader: ImageSegmenter,
    savedState: DripEditFragmentSavedState,
    app: Application
) : AndroidViewModel(app) {

    /**
     * Holds the catalogue subscription and every per-selection loader and decode subscription, so
     * onCleared can cancel them together.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * Weekly cache handed to assetBackgroundSource and destroyed in onCleared.
     */
    private val backgroundStore = FileBoxCacheFactory.createWeeklyCache(app)
    /**
     * Daily cache used as the file store behind imageLoader.
     */
    private val diskCache = FileBoxCacheFactory.createDailyCache(app)
    private val imageLoader = JapperCache.CacheBuilder(app)
        .setFileBox(diskCache)
        .build()
    private val backgroundDataLoader = BackgroundDataLoader(
        japper = imageLoader,
        context = app.applicationContext
    )
    private val assetBackgroundSource = BackgroundsDataDownloader(backgroundStore)
    /**
     * There is one loader per Origin: ASSET uses assetSegmentationLoader, REMOTE uses
     * remoteSegmentationLoader (which also takes assetBackgroundSource), and NONE uses
     * localSegmentationLoader.
     */
    private val assetSegmentationLoader = SegmentationStateLoader(
        segmentationLoader = segmentationLoader
    )
    private val remoteSegmentationLoader = CombinedBackgroundLoader(
        segmentationLoader = segmentationLoader,
        backgroundsDataDownloader = assetBackgroundSource
    )
    private val localSegmentationLoader = FallbackStateLoader(
        segmentationLoader = segmentationLoader
    )

    /**
     * Stays null until the first catalogue emission. getCurrentState relies on it being set.
     */
    private val backgroundListState = MutableLiveData<BackgroundViewState>()
    private val selectionState = MutableLiveData<BackgroundTabViewState>()
    private val scrollEvent = MutableLiveData<BackgroundItemHolder>()
    private val bitmapDecoder = BackgroundBitmapDecoder(app)
    private val backgroundLoadEvent = MutableLiveData<BackgroundLoadViewState>()
    /**
     * A value of -1 means nothing has been selected yet. Only updateSelectedPosition changes it,
     * and buildBackgroundItems reads it to keep the selection mark when the list is rebuilt.
     */
    private var selectedPosition = -1
    /**
     * A single configuration is shared by every item and draws the selection as a stroke in the
     * zenlaNiaColor resource.
     */
    private val placeholderItem = BackgroundItemViewConfiguration(
        backgroundSelectionMode = BackgroundSelectionMode.Stroke(
            color = ContextCompat.getColor(
                app.applicationContext,
                ColorResources.zenlaNiaColor
            )
        )
    )

    init {
        // The stream may emit more than once, for example a loading result and then a final one,
        // and each emission rebuilds the list.
        val backgroundDataObservable = backgroundDataLoader.loadBackgroundData()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        disposables.add(backgroundDataObservable.subscribe {
            onBackgroundDataLoaded(savedState, it)
        })
    }

    fun getItemViewConfiguration(): BackgroundItemViewConfiguration = placeholderItem

    fun getBackgroundListLiveData(): LiveData<BackgroundViewState> = backgroundListState

    fun getSelectionLiveData(): LiveData<BackgroundTabViewState> = selectionState

    fun getScrollEventLiveData(): LiveData<BackgroundItemHolder> = scrollEvent

    /**
     * The selected background with its decoded picture, once it is ready and read.
     */
    fun getBackgroundLoadLiveData(): LiveData<BackgroundLoadViewState> = backgroundLoadEvent

    /**
     * Ignores the position that is already selected, marks the new one, then starts the loader for
     * the item's origin. The casts assume NONE items are NoneBackgroundItemViewState and the other
     * origins ImageBackgroundItemViewState, as buildBackgroundItems creates them. force becomes
     * the selected flag of the emitted tab state.
     */
    fun selectBackgroundItem(
        position: Int,
        backgroundItemViewState: BackgroundItemViewState,
        force: Boolean = false
    ) {
        // Because of this check, a forced call for the position that is already selected posts
        // nothing.
        if (position == selectedPosition) return

        this.updateSelectedPosition(position, force)

        when (backgroundItemViewState.getOrigin()) {
            Origin.NONE -> this.observeLocalBackground(backgroundItemViewState as NoneBackgroundItemViewState)
            Origin.ASSET -> this.observeAssetBackground(backgroundItemViewState as ImageBackgroundItemViewState)
            Origin.REMOTE -> this.observeRemoteBackground(backgroundItemViewState as ImageBackgroundItemViewState)
        }
    }

    /**
     * Marks only position as selected and clears the isNew flag on that item. getCurrentState
     * copies shallowly, so these flags change the same item objects already held in
     * backgroundListState. Moving from 1 to 3 emits position 1 and selectedIndex 3, giving the
     * view both indices.
     */
    private fun updateSelectedPosition(
        position: Int,
        force: Boolean
    ) {
        val oldPosition = selectedPosition
        selectedPosition = position
        val state = this.getCurrentState()
        for ((i, item) in state.viewStateListBackground.withIndex()) {
            item.isSelected = i == position
            if (i == position) {
                item.backgroundDataModel.background.isNew = false
            }
        }
        this.selectionState.value = BackgroundTabViewState(
            viewState = state,
            position = oldPosition,
            selectedIndex = selectedPosition,
            selected = force
        )
    }

    /**
     * Subscriptions are disposed first, so no pending loader or decode callback writes to LiveData
     * after the caches are torn down.
     */
    override fun onCleared() {
        if (!disposables.isDisposed()) {
            disposables.dispose()
        }
        backgroundStore.destroy()
        imageLoader.clear()
        super.onCleared()
    }

    private fun observeLocalBackground(noneBackgroundItem: NoneBackgroundItemViewState) {
        val stateObservable = localSegmentationLoader.load(noneBackgroundItem.backgroundDataModel.background)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        disposables.add(stateObservable.subscribe {
            applyIdleState(it)
        })
    }

    /**
     * The events of all three origins are handled the same way; the apply methods only fix the
     * event type before calling updateSelection.
     */
    private fun applyIdleState(event: BackgroundState.IdleState) {
        this.updateSelection(event)
    }

    private fun observeRemoteBackground(backgroundItem: ImageBackgroundItemViewState) {
        val stateObservable = remoteSegmentationLoader.load(backgroundItem = backgroundItem.backgroundDataModel.background)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        disposables.add(stateObservable.subscribe {
            applyCombinedState(it)
        })
    }

    private fun applyCombinedState(event: BackgroundState.CombinedState) {
        this.updateSelection(event)
    }

    /**
     * Throws if called before the first catalogue emission has set backgroundListState. copy() is
     * shallow, so the list and its items are the ones already published.
     */
    private fun getCurrentState(): BackgroundViewState = backgroundListState.value!!.copy()

    /**
     * A null backgroundId returns at once. An id with no matching item gives index -1, so nothing
     * happens. A match is selected with force set.
     */
    private fun restoreSelection(savedState: DripEditFragmentSavedState) {
        val wrapperBackgroundId = savedState.backgroundId ?: return
        val paywallState = this.getCurrentState()
        val position = paywallState.viewStateListBackground.indexOfFirst {
            it.backgroundDataModel.background.backgroundId == wrapperBackgroundId
        }
        val backgroundItem = paywallState.viewStateListBackground.getOrNull(position)
        if (position != -1 && backgroundItem != null) {
            this.selectBackgroundItem(position, backgroundItem, true)
        }
    }

    /**
     * Reads the last emitted tab state and returns false before any selection.
     */
    fun isSelectedBackgroundPro(): Boolean {
        return selectionState.value?.isPremium() ?: false
    }

    private fun observeAssetBackground(backgroundItem: ImageBackgroundItemViewState) {
        val stateObservable = assetSegmentationLoader.load(backgroundItem.backgroundDataModel.background)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        disposables.add(stateObservable.subscribe {
            this.applySegmentedState(it)
        })
    }

    private fun applySegmentedState(event: BackgroundState.SegmentedState) {
        this.updateSelection(event)
    }

    /**
     * Stores the event on the item with the same backgroundId and republishes the list with that
     * index as changedPosition, or -1 if no item matches. For [none, A, B] with B selected at 2, a
     * ready event for A sets changedPosition to 1. Since 1 is not 2, it triggers neither a scroll
     * nor a decode.
     */
    private fun updateSelection(state: BackgroundState) {
        val paywallState = this.getCurrentState()
        var position = -1
        paywallState.viewStateListBackground.forEachIndexed { index, paywallItemViewState ->
            if (paywallItemViewState.backgroundDataModel.background.backgroundId == state.backgroundItem.backgroundId) {
                position = index
                paywallItemViewState.backgroundLoadResult = state
            }
        }
        this.backgroundListState.value =
            BackgroundViewState(position, paywallState.viewStateListBackground, paywallState.status)
        val isReady = state.isReady
        if (isReady && position == this.selectedPosition) {
            val selectedItem = paywallState.viewStateListBackground[position]
            scrollEvent.value = BackgroundItemHolder(selectedItem)
            decodeBackground(state, selectedItem.backgroundDataModel)
        }
    }

    /**
     * Decodes the picture of a ready background and passes it on while that background is still
     * the selected one.
     */
    private fun decodeBackground(state: BackgroundState, dataModel: BackgroundDataModel) {
        disposables.add(bitmapDecoder.decode(state)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { resource ->
                val selected = getCurrentState().viewStateListBackground.getOrNull(selectedPosition)
                // The comparison uses whatever item sits at selectedPosition when the decode
                // finishes, not when it started.
                if (selected?.backgroundDataModel?.background?.backgroundId == dataModel.background.backgroundId) {
                    backgroundLoadEvent.value = BackgroundLoadViewState(
                        BackgroundLoadViewState.LoadResult(dataModel, resource.data)
                    )
                }
            })
    }

    /**
     * Every emission rebuilds the list and selects index 0, the none entry, unless index 0 is
     * already selected. The saved selection is applied only after loading finishes, so it replaces
     * that default.
     */
    private fun onBackgroundDataLoaded(
        savedState: DripEditFragmentSavedState,
        dataResource: DataResource<BackgroundDataWrapper>
    ) {
        val state = this.buildBackgroundItems(dataResource)
        this.backgroundListState.value = state
        val firstItem = state.viewStateListBackground.firstOrNull()
        firstItem?.let {
            this.selectBackgroundItem(0, it, false)
        }

        if (!dataResource.isLoading) {
            this.restoreSelection(savedState)
        }
    }

    /**
     * The none entry always sits at index 0 with an empty data model, followed by one image item
     * per data model. With three models the list has four items, and the images sit at indices 1
     * to 3; null data yields only the none entry. changedPosition -1 marks a full rebuild.
     */
    private fun buildBackgroundItems(resource: DataResource<BackgroundDataWrapper>): BackgroundViewState {
        val background = mutableListOf<BackgroundItemViewState>()
        background.add(
            NoneBackgroundItemViewState(
                backgroundDataModel = BackgroundDataModel.empty(),
                backgroundLoadResult = null,
                isSelected = false,
                backgroundItemViewConfiguration = placeholderItem
            )
        )
        for (dataModel in resource.data?.backgroundDataModelList.orEmpty()) {
            background.add(
                ImageBackgroundItemViewState(
                    backgroundDataModel = dataModel,
                    backgroundLoadResult = null,
                    isSelected = false,
                    backgroundItemViewConfiguration = placeholderItem
                )
            )
        }
        background.forEachIndexed { index, item ->
            item.isSelected = index == selectedPosition
        }
        return BackgroundViewState(
            changedPosition = -1,
            viewStateListBackground = background,
            status = resource.status
        )
    }

}
