/*
 * Drives the portrait editor screen. On creation it loads the portrait catalogue off the main
 * thread and turns it into a list of item view states led by a placeholder. It selects the
 * placeholder, then any portrait saved in the fragment state. Selecting an item starts one of
 * three segmentation streams, chosen by the item's origin. Each result is written back into the
 * matching item and the list is republished, and a completed result for the selected item is
 * pushed to navigationLiveData. All subscriptions live in one container that onCleared disposes
 * before it releases the caches.
 */
package app.portrait.editor

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cache.JapperCache
import androidx.core.content.ContextCompat as ColorCompat
import app.billing.Resource as DataResource
import app.disposable.DisposableContainer
import app.item.ItemModel
import app.item.PlaceholderItemViewState
import app.item.PortraitItemViewState
import app.portrait2.PortraitUploader
import app.portrait3.PortraitItemWrapper
import app.portrait3.PortraitLayoutState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.segmentation2.PortraitSegmenter
import app.storage2.FileCacheFactory
import portrait.ColorRes
import portrait3.CompletedStateFactory
import portrait3.PortraitState
import portrait3.PortraitStateLoader
import portrait3.SegmentationStateFactory
import net.branera.portraitlib.ImagePortraitEditFragmentSavedState
import net.branera.imagedriplib.view.main.model.Origin
import net.branera.portraitlib.view.portrait.japper.PortraitDataLoader
import net.branera.portraitlib.view.portrait.model.PortraitDataModel
import net.branera.portraitlib.view.portrait.model.PortraitDataWrapper
import net.branera.portraitlib.view.portrait.selection.portrait.PortraitItemViewConfiguration
import net.branera.portraitlib.view.portrait.selection.portrait.PortraitSelectionMode

class ImagePortraitEditViewModel(segmentationLoader: PortraitSegmenter,
                                 fragmentSavedState: ImagePortraitEditFragmentSavedState,
                                 app: Application) : AndroidViewModel(app) {

  /**
   * Week-lived file cache that portraitStore uploads through; onCleared destroys it.
   */
  private val imageStore = FileCacheFactory.createWeekCache(app)
  /**
   * Day-lived file cache that backs imageClient as its file box.
   */
  private val imageCache = FileCacheFactory.createDayCache(app)
  private val imageClient = JapperCache.CacheBuilder(app).setFileBox(imageCache).build()

  private val portraitDataLoader = PortraitDataLoader(imageClient)
  private val portraitStore = PortraitUploader(imageStore)
  /**
   * The three segmentation sources share one segmenter, and selectItem picks between them by
   * origin; only the remote one also goes through portraitStore.
   */
  private val assetSegmentation = SegmentationStateFactory(segmentationLoader)
  private val remoteSegmentation = PortraitStateLoader(segmentationLoader, portraitStore)
  private val localSegmentation = CompletedStateFactory(segmentationLoader)
  private val disposables = DisposableContainer()

  private val viewStateLiveData: MutableLiveData<ImagePortraitViewState> = MutableLiveData()
  val portraitStateLiveData: LiveData<ImagePortraitViewState>
    get() = viewStateLiveData
  private val portraitWrapperLiveData: MutableLiveData<ImagePortraitCategoryViewState> = MutableLiveData()
  private val selectionChangeLiveData: MutableLiveData<PortraitLayoutState> = MutableLiveData()
  val selectionLiveData: LiveData<PortraitLayoutState>
    get() = selectionChangeLiveData

  /**
   * A shallow data-class copy: the list and its items are the ones held by viewStateLiveData, so
   * mutating them also changes the published state. Reading this before onPortraitsLoaded has set
   * a value throws.
   */
  val currentState: ImagePortraitViewState
    get() = viewStateLiveData.value!!.copy()

  private val navigationChangeLiveData: MutableLiveData<PortraitItemWrapper> = MutableLiveData()
  val navigationLiveData: LiveData<PortraitItemWrapper>
    get() = navigationChangeLiveData

  /**
   * Stays -1 until the first load selects index 0; selectItem and applySegmentResult both compare
   * against it.
   */
  private var selectedPosition = -1

  /**
   * One instance is shared by every item view state created here, with a fixed selection colour
   * resolved from the application context.
   */
  var portraitSelectionState = PortraitItemViewConfiguration(
          portraitSelectionMode = PortraitSelectionMode.FixedSelectionMode(
                  ColorCompat.getColor(app.applicationContext, ColorRes.portraitColor)))
    private set

  init {
    disposables.add(
            portraitDataLoader
                    .loadPortraitData()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { onPortraitsLoaded(fragmentSavedState, it) })
  }

  private fun onPortraitsLoaded(fragmentSavedState: ImagePortraitEditFragmentSavedState,
                                result: DataResource<*>) {
    val newState = createViewState(result)
    viewStateLiveData.value = newState
    // Falls back to an empty wrapper when the load failed or brought no data.
    portraitWrapperLiveData.value = ImagePortraitCategoryViewState(
      result.data as PortraitDataWrapper? ?: PortraitDataWrapper.empty())
    // first() cannot throw, because createViewState always puts the placeholder at index 0. On the
    // first emission selectedPosition is still -1, so this selection goes through.
    selectItem(0, newState.viewStateListPortrait.first())

    // The saved selection is restored only on success; otherwise the placeholder stays selected.
    if (result.isSuccess) {
      restoreSelection(fragmentSavedState)
    }
  }

  fun createViewState(result: DataResource<*>): ImagePortraitViewState {
    // Index 0 is always the placeholder, so a portrait's list index is its position in the data
    // plus one. With no data the list holds only the placeholder.
    val portraitItemViewStateList: MutableList<PortraitItemViewState> = ArrayList()
    portraitItemViewStateList.add(
            PlaceholderItemViewState(PortraitDataModel.empty(), null, false,
                                     portraitSelectionState))
    val portraitList = (result.data as PortraitDataWrapper?)?.portraitDataModelList
    portraitList?.forEach {
      portraitItemViewStateList.add(ItemModel(it, null, false,
                                                    portraitSelectionState))
    }
    // Re-applies the current selection by index. For example, with selectedPosition 2 only the
    // second portrait is marked, and with -1 none is.
    portraitItemViewStateList.forEachIndexed { index, portraitItemViewState ->
      portraitItemViewState.isSelected = index == selectedPosition
    }
    // No single changed index is reported here, unlike applySegmentResult, which sets the index it
    // updated.
    return ImagePortraitViewState(viewStateListPortrait = portraitItemViewStateList,
                                           status = result.status,
                                           changedPosition = -1)
  }

  override fun onCleared() {
    // Subscriptions are disposed first so no pending result reaches applySegmentResult after the
    // caches are released.
    if (!disposables.isDisposed) {
      disposables.dispose()
    }
    imageStore.destroy()
    imageClient.clear()
    super.onCleared()
  }

  fun applySegmentResult(portraitState: PortraitState) {
    val state = currentState

    // Updates every item whose portrait id matches and maps it to its index, maps the rest to -1,
    // then keeps the last match. For example, ids [placeholder, a, b] with a result for b give
    // [-1, -1, 2] and stateIndex 2. No match gives -1.
    val stateIndex = state.viewStateListPortrait.mapIndexed { index, portraitItemViewState ->
      if (portraitItemViewState.dataModel.portrait.portraitId == portraitState.portraitItem.portraitId) {
        portraitItemViewState.updateState(portraitState)
        return@mapIndexed index
      }
      return@mapIndexed -1
    }.lastOrNull { it != -1 } ?: -1

    // Publishes a new state around the same, already updated list, carrying the index that
    // changed.
    viewStateLiveData.value = ImagePortraitViewState(viewStateListPortrait = state.viewStateListPortrait,
                                                                  status = state.status,
                                                                  changedPosition = stateIndex)

    // Results for items that are no longer selected only update the list. Navigation fires only
    // for a completed result on the current selection.
    if (portraitState.isCompleted && stateIndex == selectedPosition) {
      navigationChangeLiveData.value = PortraitItemWrapper(state.viewStateListPortrait[stateIndex])
    }
  }

  // Starts segmenting or loading the portrait that fits the item's origin
  fun selectItem(position: Int,
                 portraitItemViewState: PortraitItemViewState,
                 animate: Boolean = false) {
    // Reselecting the current item is ignored, so it does not start a second stream for it.
    if (position == selectedPosition) {
      return
    }
    setSelectedPosition(position, animate)
    // The casts require ASSET and REMOTE items to be ItemModel and NONE items to be
    // PlaceholderItemViewState; any other pairing throws ClassCastException.
    when (portraitItemViewState.origin) {
      Origin.ASSET -> segmentAssetPortrait(portraitItemViewState as ItemModel)
      Origin.REMOTE -> segmentRemotePortrait(portraitItemViewState as ItemModel)
      Origin.NONE ->  segmentLocalPortrait(portraitItemViewState as PlaceholderItemViewState)
    }
  }

  // The placeholder item only observes its completed state
  fun segmentLocalPortrait(portraitItemViewState: PlaceholderItemViewState) {
    // Each stream is kept in disposables and is not cancelled when the selection moves, so results
    // for earlier selections still arrive and update their own items.
    disposables.add(
            localSegmentation
                    .observeCompletedState(portraitItemViewState.dataModel.portrait)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { applySegmentResult(it) })
  }

  fun segmentAssetPortrait(portraitItemViewState: ItemModel) {
    // Same threading and disposal as segmentLocalPortrait, but asset portraits are observed
    // through the segmentation-state stream.
    disposables.add(
            assetSegmentation
                    .observeSegmentationState(portraitItemViewState.dataModel.portrait)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { applySegmentResult(it) })
  }

  fun segmentRemotePortrait(portraitItemViewState: ItemModel) {
    // Remote portraits are loaded through the loader that also holds portraitStore.
    disposables.add(
            remoteSegmentation
                    .loadState(portraitItemViewState.dataModel.portrait)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { applySegmentResult(it) })
  }

  /**
   * Needs a published state. It marks only the new position as selected, in place on the shared
   * list, then emits a layout state with the previous position as columnIndex, the new one as
   * rowIndex and the animate flag as isSelected.
   */
  fun setSelectedPosition(position: Int, animate: Boolean) {
    val oldPosition = selectedPosition
    selectedPosition = position
    val state = currentState
    state.viewStateListPortrait.forEachIndexed { index, wrapper ->
      wrapper.isSelected = index == position
    }
    selectionChangeLiveData.value = PortraitLayoutState(viewState = state, columnIndex = oldPosition,
                                                             rowIndex = selectedPosition,
                                                             isSelected = animate)
  }

  fun restoreSelection(fragmentSavedState: ImagePortraitEditFragmentSavedState) {
    // There is nothing to restore when no portrait id was saved.
    if (fragmentSavedState.portraitId == null) {
      return
    }
    val viewStates = currentState.viewStateListPortrait
    val foundIndex = viewStates
      .indexOfFirst { it.dataModel.portrait.portraitId == fragmentSavedState.portraitId }
    // getOrNull guards the -1 that indexOfFirst returns when the saved portrait is not in the
    // list. A found item is selected with animation, unless it is already selected.
    val wrapper = viewStates.getOrNull(foundIndex)
    if (foundIndex != -1 && wrapper != null) {
      selectItem(foundIndex, wrapper, true)
    }
  }
}
