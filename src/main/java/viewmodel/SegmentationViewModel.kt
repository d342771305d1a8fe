/*
 * Holds the segmentation screen's spiral state. The init block loads shape data, builds the item
 * list with a leading NONE item, publishes it and selects position 0, and when loading succeeded
 * it restores the saved shape. Selecting an item starts an Rx stream picked by the item's origin,
 * and every SegmentationState it emits goes through applyUpdate, which matches items by shapeId,
 * republishes the list and emits a focus update when the selected shape is done. All LiveData is
 * set on the main thread, selectedPosition links selection, updates and getters, and every
 * subscription sits in one CompositeDisposable that onCleared releases along with the repository
 * and cache.
 */
package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import events.SpiralItemUpdate
import events.SpiralScrollRequest
import events.SpiralSettings
import filecache2.FileBoxCacheFactory
import app.cache.JapperCache
import net.branera.segmentationuilib.SegmentationFragmentSavedState
import net.branera.imagedriplib.view.main.model.Origin
import net.branera.segmentationuilib.views.spiral.japper.ShapesDataLoader
import net.branera.segmentationuilib.views.spiral.selection.EditableMode
import net.branera.segmentationuilib.views.spiral.selection.SpiralItemViewConfiguration
import app.billing.Resource as DataResource
import app.segmentation3.MaskSegmenter
import shape.ShapeDataModel
import shapes.ShapesData
import app.spiral.NoneSpiralItemViewState
import app.spiral.ShapeSpiralItemViewState
import app.spiral.SpiralItemViewState
import segmentation2.CompletedStateMapper
import segmentation2.ResultStateMapper
import segmentation2.SegmentationState
import segmentation2.ShapeStateSource
import app.storage.FileBox
import store.SpiralStore
import spiralevent.ShapeColorEvent

/**
 * SegmentationViewModel serves as UI state holder for segmentation view
 * @property preferences file box used by [cache]
 * @property cache used by [shapesLoader]
 * @property shapesLoader loads [ShapesData]
 * @property disposables contains all disposables
 * @property spiralState hosts spiral state which can be read by UI
 * @property selectionConfig spiral shape config
 * @property selectedPosition defines which item in spiral was selected
 */
class SegmentationViewModel(segmentationLoader: MaskSegmenter,
                            segmentationFragmentSavedState: SegmentationFragmentSavedState,
                            app: Application) : AndroidViewModel(app) {
    /**
     * repository backs spiralStore and is destroyed in onCleared; preferences only feeds the
     * cache, which is cleared there.
     */
    private val repository: FileBox = FileBoxCacheFactory.createWeeklyCache(app)
    private val preferences: FileBox = FileBoxCacheFactory.createDailyCache(app)
    private val cache: JapperCache =
        JapperCache.CacheBuilder(app).setFileBox(preferences).build()
    private val shapesLoader: ShapesDataLoader = ShapesDataLoader(cache, app.applicationContext)

    private val spiralStore: SpiralStore = SpiralStore(repository)
    /**
     * All three sources wrap the same MaskSegmenter, and selectItem picks one by origin: ASSET
     * uses shapeSource, NONE uses previewSource and REMOTE uses shapeWriter.
     */
    private val shapeSource = ResultStateMapper(segmentationLoader)
    private val shapeWriter = ShapeStateSource(segmentationLoader, spiralStore)

    private val previewSource = CompletedStateMapper(segmentationLoader)

    private val disposables: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()

    private val spiralState: MutableLiveData<ImageSpiralViewState> = MutableLiveData<ImageSpiralViewState>()
    private val uiState = MutableLiveData<CategoryViewState?>()
    private val selectionState = MutableLiveData<SpiralSettings?>()
    private val focusState = MutableLiveData<SpiralItemUpdate?>()
    private val scrollState = MutableLiveData<SpiralScrollRequest?>()
    private val colorState = MutableLiveData<ShapeColorEvent>()

    /**
     * -1 means nothing is selected; it stays -1 until the first selectItem, so buildItems marks no
     * item selected on the first load.
     */
    private var selectedPosition = -1
    var selectionConfig: SpiralItemViewConfiguration = SpiralItemViewConfiguration()
        private set

    val spiralStateLiveData: LiveData<ImageSpiralViewState>
        get() = spiralState

    val uiStateLiveData: LiveData<CategoryViewState?>
        get() = uiState

    val selectionStateLiveData: LiveData<SpiralSettings?>
        get() = selectionState

    val focusStateLiveData: LiveData<SpiralItemUpdate?>
        get() = focusState

    val scrollStateLiveData: LiveData<SpiralScrollRequest?>
        get() = scrollState

    val colorStateLiveData: LiveData<ShapeColorEvent>
        get() = colorState

    init {

        disposables.add(
            shapesLoader.loadShapesData()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { data: DataResource<ShapesData> ->
                    val viewState = buildItems(data)
                    // The list must be published before selectItem runs, since updateSelection
                    // reads currentState and does nothing while it is null.
                    spiralState.setValue(viewState)
                    // Null content is replaced by ShapesData.empty(), so CategoryViewState never
                    // holds null.
                    uiState.setValue(CategoryViewState(data.data ?: ShapesData.empty()))
                    // first() cannot throw because buildItems always puts the NONE item at index
                    // 0, even when data is null. On a later emission, buildItems keeps the current
                    // selection marked, and this call is skipped if 0 is already selected.
                    selectItem(0, viewState.viewStateListSpiral.first())

                    // Restoring is skipped on failure, which leaves position 0 selected.
                    if (data.isSuccess) {
                        restoreSelection(segmentationFragmentSavedState)
                    }
                })
    }

    /**
     * Each subscription stays in disposables until onCleared, so results for a previously selected
     * shape still reach its item through applyUpdate.
     */
    fun loadAssetItem(item: ShapeSpiralItemViewState) {
        disposables.add(shapeSource.observeResultStates(item.shapeDataModel.shape)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { result -> applyUpdate(result) })
    }

    fun loadLocalItem(item: NoneSpiralItemViewState) {
        disposables.add(previewSource.observeCompletedStates(item.shapeDataModel.shape)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { result -> applyUpdate(result) })
    }

    fun loadRemoteItem(item: ShapeSpiralItemViewState) {
        disposables.add(shapeWriter.observeShapeState(item.shapeDataModel.shape)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { result -> applyUpdate(result) })
    }

    /**
     * Applies update on [spiralState] and emits new result states.
     */
    fun applyUpdate(state: SegmentationState) {
        // currentState is a shallow copy, so setting shapeLoadResult changes the items held by the
        // live value too. position ends as the last index whose shapeId matches, or -1 if none
        // does, and the list is republished either way with that changedPosition.
        val previous = currentState
        var position = -1
        previous?.viewStateListSpiral?.forEachIndexed { i, item ->
            if (item.shapeDataModel.shape.shapeId
                == state.shape.shapeId
            ) {
                item.shapeLoadResult = state
                position = i
            }
        }

        previous?.let { ImageSpiralViewState(position, it.viewStateListSpiral, it.status) }
            ?.let { spiralState.setValue(it) }

        // Example: a done state for the shape at index 2 while selectedPosition is 2 emits a focus
        // update for that item; with selectedPosition at 3, only spiralState changes.
        if (state.isDone && position == selectedPosition && previous != null) {
            focusState.setValue(SpiralItemUpdate(previous.viewStateListSpiral[position]))
        }
    }

    /**
     * Tints the spiral layers by rotating their hue by hue degrees; 0 shows their own colours.
     */
    fun updateHue(hue: Int) {
        colorState.setValue(ShapeColorEvent.forHue(hue))
    }

    /**
     * Whether the selected shape is a premium one; false while nothing is selected.
     */
    fun isPremiumSelected(): Boolean =
        currentState?.viewStateListSpiral?.getOrNull(selectedPosition)?.shapeDataModel?.shape?.premium == true

    /**
     * emits request for spiral view to scroll if needed.
     */
    fun emitScrollRequest(position: Int) {
        // Ignored until a selection exists and the list is published; position itself is passed on
        // without a bounds check.
        if (selectedPosition == -1 || spiralState.value == null) {
            return
        }
        scrollState.setValue(SpiralScrollRequest(position))
    }

    /**
     * responsible to select current item in spiral
     * @param position selected item
     * @param spiralItemViewState model of selected item
     */
    fun selectItem(position: Int, spiralItemViewState: SpiralItemViewState, fromUser: Boolean = false) {
        // Re-selecting the current position neither re-emits the selection nor starts another
        // load.
        if (position == selectedPosition) return

        // Selection is updated before loading starts, so applyUpdate already compares results
        // against the new position.
        updateSelection(position, fromUser)

        // NONE items must be NoneSpiralItemViewState and ASSET or REMOTE items ShapeSpiralItemViewState,
        // otherwise the cast throws ClassCastException.
        when (spiralItemViewState.origin) {
            Origin.NONE -> loadLocalItem(spiralItemViewState as NoneSpiralItemViewState)
            Origin.ASSET -> loadAssetItem(spiralItemViewState as ShapeSpiralItemViewState)
            Origin.REMOTE -> loadRemoteItem(spiralItemViewState as ShapeSpiralItemViewState)
        }
    }

    /**
     * updates selection settings in spiral
     * @param position selected item
     */
    fun updateSelection(position: Int, fromUser: Boolean) {
        // Example: moving from 0 to 3 marks only item 3 selected, clears its new flag and emits
        // SpiralSettings(state, 0, 3, fromUser). The items are changed in place through the
        // shallow copy, and spiralState itself is not set again here.
        val oldPosition = selectedPosition
        selectedPosition = position

        val current = currentState

        current?.viewStateListSpiral?.forEachIndexed { i, item ->
            item.isSelected = i == position

            if (i == position) {
                item.shapeDataModel.shape.setNew(false)
            }
        }

        current?.let { SpiralSettings(it, oldPosition, selectedPosition, fromUser) }
            ?.let { selectionState.setValue(it) }
    }

    override fun onCleared() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        repository.destroy()
        cache.clear()
        super.onCleared()
    }

    fun buildItems(dataResource: DataResource<ShapesData>): ImageSpiralViewState {
        val items: MutableList<SpiralItemViewState> = ArrayList()
        // Index 0 is always the NONE item, and each loaded model follows in order, so with 3
        // models the list has 4 items and model k sits at index k+1. Every item shares the same
        // selectionConfig instance.
        items.add(
            NoneSpiralItemViewState(
                ShapeDataModel.empty(),
                null,
                false,
                EditableMode.NONE,
                selectionConfig
            )
        )
        dataResource.data?.shapeDataModels?.forEach { dataModel ->
            items.add(ShapeSpiralItemViewState(dataModel, null, false, dataModel.editableMode, selectionConfig))
        }

        items.forEachIndexed { i: Int, item: SpiralItemViewState ->
            item.isSelected = i == selectedPosition
        }

        // changedPosition is -1, the same value applyUpdate uses when no item matched.
        return ImageSpiralViewState(-1, items, dataResource.status)
    }

    /**
     * id of the selected shape, or "Not found" when no item is selected
     */
    val selectedShapeId: String
        get() {
            // Returns "Not found" both when no list is published and when selectedPosition is -1
            // or past the end.
            if (currentState == null) {
                return "Not found"
            }
            val size = currentState!!.viewStateListSpiral.size
            if (selectedPosition >= 0 && selectedPosition < size) {
                return currentState!!.viewStateListSpiral[selectedPosition].shapeDataModel.shape.shapeId.toString()
            }
            return "Not found"
        }

    /**
     * copy of the current spiral state. Each item is represented by [SpiralItemViewState]
     */
    val currentState: ImageSpiralViewState?
        get() {
            val state: ImageSpiralViewState? = spiralState.value
            // A data class copy() is shallow: the list and its items are the same objects as in
            // the LiveData value, so changes to items show up in the published state without a new
            // setValue.
            return state?.copy()
        }

    /**
     * whether spiral selection is currently visible
     */
    val isSelectionVisible: Boolean
        get() {
            val config: SpiralSettings? = selectionState.value
            // Stays false until the first SpiralSettings is emitted, which needs a published list.
            return config?.isVisible ?: false
        }

    /**
     * Restore selected shape from saved state.
     * @param state keeps id of selected shape
     */
    private fun restoreSelection(state: SegmentationFragmentSavedState) {
        state.spiralId ?: return

        val current = currentState

        current ?: return

        var position = -1
        // Takes the first item whose shapeId matches; if none matches, the selection stays where
        // init put it, at position 0.
        for (i in current.viewStateListSpiral.indices) {
            val item = current.viewStateListSpiral[i]
            if (item.shapeDataModel.shape.shapeId == state.spiralId) {
                position = i
                break
            }
        }

        val viewState = current.viewStateListSpiral.getOrNull(position)
        if (position != -1 && viewState != null) {
            // fromUser is true here, unlike the init selection of position 0.
            selectItem(position, viewState, true)
        }
    }
}
