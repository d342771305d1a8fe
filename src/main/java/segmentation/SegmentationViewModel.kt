/*
 * Holds the list of background choices for a segmentation screen and loads whichever one is
 * selected. On creation it loads background data on an IO thread, then publishes a list through
 * viewStateLiveData: a none entry, a custom entry, then the loaded images. On a first load it
 * selects index 0 and then restores any saved selection. Selecting an item picks a loader by item
 * type and origin. Each loader reports back through updateItemState, which stores the result on
 * the matching item and emits an event when the selected item completes. Most methods read the
 * list through getViewState, so they need it to have been published first.
 */
package segmentation

import android.app.Application
import android.graphics.Bitmap

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import app.cache.JapperCache
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import app.background2.BackgroundData

import app.color.BitmapUtils

import net.branera.segmentationuilib.SegmentationFragmentSavedState
import net.branera.segmentationuilib.views.background.japper.BackgroundDataLoader
import net.branera.segmentationuilib.views.background.selection.BackgroundItemViewConfiguration
import net.branera.imagedriplib.view.main.model.Origin

import background.segmentation.BackgroundItemState
import background.segmentation.CombinedItemSource
import background.segmentation.CompletedItemMapper
import background.segmentation.FailedItemMapper
import background.segmentation.InProgressItemMapper
import background.segmentation.SegmentationLoaderHolder

import app.backgrounds.BackgroundsDataDownloader

import app.backgrounditem.BackgroundItemHolder
import app.backgrounditem.BackgroundItemState as SelectionChangedEvent

import filecache2.FileBoxCacheFactory

import app.background2.BackgroundDataWrapper
import app.background2.BackgroundSelection

import app.background3.BackgroundItemViewState
import app.background3.CustomBackgroundItemViewState
import app.background3.ImageBackgroundItemViewState
import app.background3.NoneBackgroundItemViewState
import app.background3.RemoveBackgroundItemViewState

import app.segmentation3.MaskSegmenter

class SegmentationViewModel(
    segmentationLoader: MaskSegmenter,
    segmentationFragmentSavedState: SegmentationFragmentSavedState,
    app: Application
) : AndroidViewModel(app) {

    /**
     * The weekly file cache backs the downloader, and the daily one is the file box behind the
     * cache used by the data loader; onCleared destroys the weekly one and clears the built cache.
     */
    private val weeklyCache = FileBoxCacheFactory.createWeeklyCache(app)
    private val dailyCache = FileBoxCacheFactory.createDailyCache(app)
    private val cache = JapperCache.CacheBuilder(app)
        .setFileBox(dailyCache)
        .build()

    private val backgroundLoader = BackgroundDataLoader(cache, app.applicationContext)
    private val backgroundsDataDownloader = BackgroundsDataDownloader(weeklyCache)

    private val completedItemMapper =
        CompletedItemMapper(segmentationLoader)

    private val segmentationLoaderHolder =
        SegmentationLoaderHolder(
            segmentationLoader
        )

    private val combinedItemSource = CombinedItemSource(
        segmentationLoader,
        backgroundsDataDownloader
    )

    private val inProgressItemMapper = InProgressItemMapper(segmentationLoader)

    private val failedItemMapper = FailedItemMapper(segmentationLoader)

    /**
     * Every subscription started here is added so that onCleared can dispose them together.
     */
    private val disposables = CompositeDisposable()

    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val viewStateLiveData: MutableLiveData<ImageBackgroundViewState> = MutableLiveData()

    val backgroundLiveData: MutableLiveData<CategoryViewState> = MutableLiveData()

    val eventLiveData: MutableLiveData<BackgroundItemHolder> = MutableLiveData()
    val selectedEventLiveData: MutableLiveData<SelectionChangedEvent> = MutableLiveData()
    /**
     * Index into the current item list, or -1 while nothing is selected; only updateSelection
     * changes it.
     */
    private var selectedIndex = -1
    /**
     * Handed unchanged to every item that buildViewState creates.
     */
    var selection: BackgroundItemViewConfiguration = BackgroundItemViewConfiguration()
        private set

    init {
        disposables.add(
            backgroundLoader.loadBackgroundData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    onSegmentationLoaded(segmentationFragmentSavedState, result)
                }
        )
    }

    /**
     * The list must be published before selectItem runs, because selectItem and restoreSelection
     * read it back through getViewState, which throws on null. Index 0 is always the none entry,
     * so a first load starts with no background and then switches to the saved one if it is found.
     */
    private fun onSegmentationLoaded(state: SegmentationFragmentSavedState, result: BackgroundData) {
        val viewState: ImageBackgroundViewState = buildViewState(result)
        viewStateLiveData.value = viewState

        backgroundLiveData.value =
            CategoryViewState(
                result.backgroundDataWrapper ?: BackgroundDataWrapper.empty()
            )

        if(result.isFirstLoad) {
            selectItem(0, getViewState().viewStateListBackground.first(), false)
            restoreSelection(state)
        }
    }

    /**
     * Throws IllegalArgumentException until the first list is published. The returned wrapper is
     * new but holds the same list and items, so changes made through it reach the published state.
     */
    fun getViewState(): ImageBackgroundViewState {
        val currentViewState = requireNotNull(viewStateLiveData.value)
        return ImageBackgroundViewState(
            currentViewState.changedPosition,
            currentViewState.viewStateListBackground,
            currentViewState.status
        )
    }

    fun getSelectedBackgroundId(): String{
        // Guards against -1 and stale indexes: with a five-item list, index 5 or -1 gives "Not
        // found".
        return if(selectedIndex in 0..(getViewState().viewStateListBackground.size - 1)) {
            getViewState().viewStateListBackground[selectedIndex].backgroundDataModel.background.backgroundId.toString()
        }else{
            "Not found"
        }
    }

    fun restoreSelection(state: SegmentationFragmentSavedState){
        if(state.backgroundId == null){
            return
        }
        // Keeps only the first match, so duplicate ids resolve to the lowest index.
        var index = -1
        val currentViewState = getViewState()
        currentViewState.viewStateListBackground.forEachIndexed { i, x ->
            if(index == -1 && x.backgroundDataModel.background.backgroundId == state.backgroundId){
                index = i
            }
        }

        val item = currentViewState.viewStateListBackground.getOrNull(index)
        if(index != -1 && item != null){
            // Passing true marks this as a restored selection, which also keeps the loading flag
            // off if the custom entry is chosen.
            selectItem(index, item, true)

            // Reapplies the saved cropped image; a null path does nothing.
            loadCustomBitmap(state.customBgCroppedPath)
        }
    }

    fun isSelectedBackgroundNew(): Boolean{
        // Reads the premium flag of the last selection event, and gives false before any
        // selection.
        return selectedEventLiveData.value?.isPremium() ?: false
    }

    /**
     * Each load method sends one item type to its own mapper on an IO thread and passes the result
     * to updateItemState on the main thread. Asset images use the completed mapper, the custom
     * entry the failed mapper, and the none entry the in-progress mapper.
     */
    fun loadAssetBackground(item: ImageBackgroundItemViewState){
        disposables.add(
            completedItemMapper.map(item.backgroundDataModel.background)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    updateItemState(result)
                }
        )
    }

    fun loadCustomBackground(item: CustomBackgroundItemViewState){
        disposables.add(
            failedItemMapper.map(item.backgroundDataModel.background)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    updateItemState(result)
                }
        )
    }

    fun loadNewBackground(item: NoneBackgroundItemViewState){
        disposables.add(
            inProgressItemMapper.map(item.backgroundDataModel.background)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    updateItemState(result)
                }
        )
    }

    /**
     * Remote images go through the combined source built with the downloader, and every state it
     * emits is passed on to updateItemState.
     */
    fun loadRemoteBackground(item: ImageBackgroundItemViewState){
        disposables.add(
            combinedItemSource.observeItem(item.backgroundDataModel.background)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    updateItemState(result)
                }
        )
    }

    fun loadCustomBitmap(path: String?){
        if(path == null){
            return
        }
        // Decoding runs on an IO thread; a decode failure reaches ignoreError and leaves the
        // custom entry unchanged.
        disposables.add(
            Single.fromCallable {
                decodeBitmap(path)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({result ->
                setCustomBitmap(result)
            },{error ->
                ignoreError(error)
            })
        )
    }

    private fun decodeBitmap(path: String): Bitmap{
        return BitmapUtils.decodeSampledBitmap(path, 1200)
    }

    private fun ignoreError(error: Throwable){
        // A custom background that cannot be decoded is left as it is.
    }

    /**
     * The bitmap is stored only if the custom entry already has a load result. The custom entry is
     * then loaded again, so that updateItemState publishes a fresh result for it.
     */
    fun setCustomBitmap(bitmap: Bitmap){
        (getViewState().viewStateListBackground.find { it is CustomBackgroundItemViewState }
                as? CustomBackgroundItemViewState)?.backgroundLoadResult?.backgroundItem?.customBitmap = bitmap

        (getViewState().viewStateListBackground.find { it is CustomBackgroundItemViewState }
                as? CustomBackgroundItemViewState)?.let{
            loadCustomBackground(it)
        }
    }

    fun selectItem(index: Int, backgroundItemViewState: BackgroundItemViewState, selected: Boolean = false){
        // Choosing the already selected index is ignored, except for the custom entry, which can
        // be loaded again after its image changes. For example, with selectedIndex 3, selecting 3
        // again does nothing, while selecting the custom entry at 1 twice loads it twice.
        if(index == selectedIndex && backgroundItemViewState !is CustomBackgroundItemViewState){
            return
        }

        // The selection is updated before the load starts, so updateItemState sees this index as
        // selected when the result comes back.
        updateSelection(index, selected)

        when(backgroundItemViewState){
            is NoneBackgroundItemViewState -> {
                loadNewBackground(backgroundItemViewState)
            }
            is CustomBackgroundItemViewState -> {
                loadCustomBackground(backgroundItemViewState)
                // Shows loading only for a user choice; a restored selection passes true and
                // leaves it off until clearLoading resets it.
                loadingLiveData.value = !(selected)
            }
            // The removal entry has no background to load.
            is RemoveBackgroundItemViewState -> { }
            is ImageBackgroundItemViewState -> {
                // Origins other than ASSET and REMOTE load nothing.
                when(backgroundItemViewState.origin){
                    Origin.ASSET -> {
                        loadAssetBackground(backgroundItemViewState)
                    }
                    Origin.REMOTE -> {
                        loadRemoteBackground(backgroundItemViewState)
                    }
                    else -> { }
                }
            }
        }
    }

    /**
     * Changes the shared items in place: only the target is marked selected, and its isNew flag is
     * cleared. The event carries the old index, the new index and the flag passed in, which
     * selectItem fills from its selected argument.
     */
    private fun updateSelection(index: Int, isFirstLoad: Boolean){
        val oldIndex = selectedIndex
        selectedIndex = index
        val backgroundItem = getViewState()
        backgroundItem.viewStateListBackground.forEachIndexed { i, x ->
            x.isSelected = i == index

            if(i == index) {
                x.backgroundDataModel.background.isNew = false
            }
        }
        selectedEventLiveData.value = SelectionChangedEvent(backgroundItem, oldIndex, selectedIndex, isFirstLoad)
    }

    fun updateItemState(data: BackgroundItemState) {
        var index = -1
        val viewState = getViewState()

        // Matches by backgroundId. If several items share an id, all of them receive the result
        // and index ends on the last one.
        viewState.viewStateListBackground.forEachIndexed { i, item ->
            if (item.backgroundDataModel.background.backgroundId == data.backgroundItem.backgroundId) {
                item.backgroundLoadResult = data
                index = i
            }
        }

        // changedPosition tells observers which row changed, or -1 when no item matched.
        viewStateLiveData.value = ImageBackgroundViewState(
            index,
            viewState.viewStateListBackground,
            viewState.status
        )

        // Only a completed result for the item that is still selected raises an event, so a load
        // finishing after the user moved on is stored but not announced.
        if(data.isCompleted && index == selectedIndex){
            eventLiveData.value = BackgroundItemHolder(viewState.viewStateListBackground[index])
        }
    }

    fun clearLoading(){
        loadingLiveData.value = false
    }

    fun buildViewState(data: BackgroundData): ImageBackgroundViewState {
        val items: MutableList<BackgroundItemViewState> = ArrayList()

        // The layout is fixed: the none entry at 0, the custom entry at 1, then the loaded models
        // in order. With three models the list has five items, and the images sit at 2 to 4.
        val noneBackground = BackgroundSelection.createEmpty()

        items.add(
            NoneBackgroundItemViewState(
                noneBackground,
                null,
                false,
                selection
            )
        )

        val customBackground = BackgroundSelection.createCustom()
        items.add(
            CustomBackgroundItemViewState(
                customBackground,
                null,
                false,
                selection
            )
        )

        data.backgroundDataWrapper?.let{backgroundDataWrapper ->
            backgroundDataWrapper.backgroundDataModelList?.forEach { backgroundDataModel ->
                items.add(
                    ImageBackgroundItemViewState(
                        backgroundDataModel,
                        null,
                        false,
                        selection
                    )
                )
            }
        }

        // Fresh items start unselected, so the current index is applied again here to keep the
        // highlight after a rebuild.
        items.forEachIndexed { i, x ->
            x.isSelected = i == selectedIndex
        }

        return ImageBackgroundViewState(
            viewStateListBackground = items,
            status = data.status,
            changedPosition = -1
        )
    }

    override fun onCleared() {
        // Subscriptions are disposed first, so no pending callback runs after the caches are
        // released.
        if(!disposables.isDisposed) disposables.dispose()
        weeklyCache.destroy()
        cache.clear()
        super.onCleared()
    }
}
